/*
 * Bundles a nullable result callback with a non-null no-argument function; in the shown callers,
 * that function repeats the same request on the direct SDK path.
 */
package com.torveria.duapp.common.helper.locationsearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CallbackHolder<T> {
   @Nullable
   public final ResultCallback<T> callback;
   @NotNull
   public final Function0<Unit> completion;

   public CallbackHolder(@Nullable ResultCallback<T> callback, @NotNull Function0<Unit> completion) {
      this.callback = callback;
      this.completion = completion;
   }
}

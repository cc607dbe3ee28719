/*
 * Passes an activity, which may be null, to a handler that answers through a callback taking a
 * Boolean and a String.
 */
package app.bridge;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ActivityResultHandler { void handleResult(@Nullable Activity activity, @NotNull Function2<? super Boolean,? super String,Unit> callback);
}

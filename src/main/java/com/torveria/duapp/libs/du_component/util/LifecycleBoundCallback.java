/*
 * Holds a transform function bound to a lifecycle owner; its observer nulls both fields when that
 * owner is destroyed.
 */
package com.torveria.duapp.libs.du_component.util;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LifecycleBoundCallback<T, R> {
    @NotNull
    public final AutoClearObserver observer = new AutoClearObserver(this);
    @Nullable
    public LifecycleOwner owner;
    @Nullable
    public Function1<? super T, ? extends R> transform;
}

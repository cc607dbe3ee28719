/*
 * Combines a BaseReference holder with a lifecycle observer. onStateChanged is final and empty, so
 * every lifecycle event is ignored and subclasses cannot override that.
 */
package com.torveria.duapp.common.utils.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import reference.BaseReference;

public class LifecycleReference<T> extends BaseReference<T> implements LifecycleEventObserver {
    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
    }
}

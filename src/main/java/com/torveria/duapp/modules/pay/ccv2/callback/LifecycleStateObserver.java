/*
 * A lifecycle observer that keeps no state; its onStateChanged throws a NullPointerException on
 * every call, because it throws null.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 生命周期状态观察者.
 */
public final class LifecycleStateObserver implements LifecycleEventObserver {

    public LifecycleStateObserver() {
    }

    @Override
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        // 不应被调用
        throw null;
    }
}

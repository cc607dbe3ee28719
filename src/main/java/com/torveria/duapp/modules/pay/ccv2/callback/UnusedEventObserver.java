/*
 * An UnusedEvent observer whose onChanged throws a NullPointerException on every call, because it
 * throws null.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import androidx.lifecycle.Observer;

import events.UnusedEvent;

/**
 * 未使用的事件观察者.
 */
public final class UnusedEventObserver implements Observer<UnusedEvent> {

    public UnusedEventObserver() {
    }

    @Override
    public final void onChanged(final UnusedEvent event) {
        // 不应被调用
        throw null;
    }
}

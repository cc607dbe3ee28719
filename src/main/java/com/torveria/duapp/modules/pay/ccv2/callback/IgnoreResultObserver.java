/*
 * An IgnoreResultEvent observer with an empty onChanged body, so each delivered event is received
 * and discarded.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import androidx.lifecycle.Observer;

import events.IgnoreResultEvent;

/**
 * 忽略结果事件观察者.
 * <p>
 * 接收IgnoreResultEvent事件，不做处理。
 * </p>
 */
public final class IgnoreResultObserver implements Observer<IgnoreResultEvent> {

    public IgnoreResultObserver() {
    }

    @Override
    public final void onChanged(final IgnoreResultEvent event) {
    }
}

package com.torveria.duapp.modules.pay.ccv2;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;

import events.CashierPayEvent;

/**
 * 收银台观察视图显示状态变化
 */
public final class CashierViewShowObserver implements Observer {
    public final CashierFragment fragment;

    public CashierViewShowObserver(CashierFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The cast throws ClassCastException if anything other than a CashierPayEvent reaches this
     * observer.
     */
    @Override
    public final void onChanged(Object t) {
        CashierPayEvent cashierPayEvent = (CashierPayEvent) t;
        if (cashierPayEvent.show) {
            // Both branches wait 100 ms. show only decides which of the two fragment actions runs.
            LifecycleExtensionKt.postDelayed(fragment, 100L, new CashierFragment$observeDataViewShow$1$1$1(fragment));
        } else {
            LifecycleExtensionKt.postDelayed(fragment, 100L, new CashierFragment$observeDataViewShow$1$1$2(fragment));
        }
    }
}

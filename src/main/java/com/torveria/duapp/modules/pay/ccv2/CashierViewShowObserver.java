package com.torveria.duapp.modules.pay.ccv2;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;

import events.CashierPayEvent;
import kotlin.Unit;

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
            // Both branches wait 100 ms. show only decides which of the two fragment actions runs:
            // the data view again, or the error view when no pay method is left.
            LifecycleExtensionKt.postDelayed(fragment, 100L, () -> {
                fragment.showDataView();
                return Unit.INSTANCE;
            });
        } else {
            LifecycleExtensionKt.postDelayed(fragment, 100L, () -> {
                fragment.showErrorView();
                return Unit.INSTANCE;
            });
        }
    }
}

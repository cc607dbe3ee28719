/*
 * Adapts a LiveData observer to one of two actions chosen by kind. Kind 0 passes each value to a
 * stored function, and any other kind treats the value as a cashier bind event and reports the
 * cashier's quick-pay state.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.small.SmallCashierFragment;

import events.CashierBindEvent;
import kotlin.jvm.functions.Function1;

public final class CashierFragmentObserver implements Observer {
    public final int kind;
    public final Object target;

    public CashierFragmentObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) obj;
                int defaultIndex = DepositMFSRetrieveProductView.defaultIndex;
                function1.invoke(value);
                break;
            default:
                // Any kind other than 0 expects a CashierBindEvent value and a
                // SmallCashierFragment target, and other types fail these casts.
                CashierBindEvent cashierBindEvent = (CashierBindEvent) value;
                SmallCashierFragment cashierFragment = (SmallCashierFragment) obj;
                SmallCashierFragment.CallbackListener callbackListener = cashierFragment.getCallback();
                if (callbackListener != null) {
                    // Forwards the view model's userOperated flag. With no callback registered,
                    // the change is ignored.
                    callbackListener.onQuickPayToggled(cashierFragment.getViewModel().userOperated);
                    break;
                }
                break;
        }
    }
}

/*
 * One LiveData observer class serves three uses picked by kind. Kinds 0 and 1 forward each value
 * to a stored function, and any other kind looks up the selected pay method on a
 * SmallCashierFragment and shows its real pay amount.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod;
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.AskLowPriceActivityV2;
import com.torveria.duapp.modules.pay.small.PayMethodHolder;
import com.torveria.duapp.modules.pay.small.SmallCashierFragment;

import kotlin.jvm.functions.Function1;

public final class CashierObserver implements Observer {
    public final int kind;
    /**
     * Either a Function1 for kinds 0 and 1 or a SmallCashierFragment for other kinds. The kind
     * given to the constructor must match it, or the cast in onChanged fails.
     */
    public final Object target;

    public CashierObserver(Object target, int kind) {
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
            case 1:
                Function1 function12 = (Function1) obj;
                int defaultIndex2 = AskLowPriceActivityV2.initialCode;
                function12.invoke(value);
                break;
            default:
                PayMethodHolder payMethod = (PayMethodHolder) value;
                int initialState = SmallCashierFragment.INITIAL_STATE;
                SmallCashierFragment cashier = (SmallCashierFragment) obj;
                // The value's payMethod is matched against the view model's methods. When none
                // matches, showAmount receives null instead of an amount.
                PayMethod it = cashier.getViewModel().findPayMethod(payMethod.payMethod);
                cashier.showAmount(it != null ? Long.valueOf(it.getRealPayAmount()) : null);
                break;
        }
    }
}

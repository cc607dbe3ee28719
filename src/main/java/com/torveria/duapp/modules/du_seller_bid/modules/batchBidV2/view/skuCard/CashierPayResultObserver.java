/*
 * LiveData observer whose target type depends on kind. With kind 0 the target must be a Function1
 * that receives each value. With any other kind the target must be a CashierFragment, and each
 * value must be a CashierBindEvent.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import androidx.lifecycle.Observer;

import events.CashierBindEvent;

import com.torveria.duapp.modules.pay.ccv2.CashierFragment;

import kotlin.jvm.functions.Function1;

public final class CashierPayResultObserver implements Observer {

    public final int kind;
    public final Object target;

    public CashierPayResultObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((Function1) obj).invoke(value);
                return;
            default:
                // A non-null value of another type fails this cast with ClassCastException before
                // the listener is reached.
                CashierBindEvent cashierBindEvent = (CashierBindEvent) value;
                CashierFragment.CashierCloseListener closeListener = ((CashierFragment) obj).getCloseListener();
                // Each bind event reports onStatusChanged(false) whatever the event holds. Nothing
                // happens when no listener is set.
                if (closeListener != null) {
                    closeListener.onStatusChanged(false);
                }
                return;
        }
    }
}

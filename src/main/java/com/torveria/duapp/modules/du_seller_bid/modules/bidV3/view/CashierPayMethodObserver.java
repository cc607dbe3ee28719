/*
 * A single observer class that serves two kinds of target, chosen by type. For type 0, the target
 * is a function that receives the raw value. For any other type, the target is a cashier
 * submit-button callback, and the value must be a CashierSubmitEvent.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.ccv2.callback.CashierSubmitButtonViewCallback;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;

import events.CashierSubmitEvent;

import kotlin.jvm.functions.Function1;

public final class CashierPayMethodObserver implements Observer {
    public final int type;
    public final Object target;

    public CashierPayMethodObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0: {
                ((Function1) target).invoke(t);
                break;
            }
            default: {
                // If the target or the value does not match the type, the cast throws a
                // ClassCastException.
                CcCurrentPayMethodModel payMethod = ((CashierSubmitEvent) t).currentPayMethod;
                ((CashierSubmitButtonViewCallback) target).updateSubmitButton(payMethod);
                break;
            }
        }
    }
}

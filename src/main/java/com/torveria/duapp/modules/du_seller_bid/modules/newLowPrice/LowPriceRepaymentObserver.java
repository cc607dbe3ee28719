/*
 * Adapts a Kotlin one-argument function to an androidx LiveData Observer, where kind picks a
 * switch branch but every branch forwards the emitted value unchanged to callback. One instance
 * holds one callback, and nothing else is shared or stored.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentActivity;

import kotlin.jvm.functions.Function1;

public final class LowPriceRepaymentObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public LowPriceRepaymentObserver(int kind, Function1 callback) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.callback;
        // Kinds 0 and 1 and any other value, negative included, each call callback once with
        // value, so a new kind needs no case unless it must behave differently.
        switch(this.kind) {
            case 0: {
                int initialCode = AskLowPriceActivityV2.initialCode;
                function.invoke(value);
                break;
            }
            case 1: {
                int defaultPosition = RepaymentActivity.DEFAULT_POSITION;
                function.invoke(value);
                break;
            }
            default: {
                function.invoke(value);
                break;
            }
        }
    }
}

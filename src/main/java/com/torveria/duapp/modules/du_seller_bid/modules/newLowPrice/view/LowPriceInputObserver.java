/*
 * Adapts a Kotlin one-argument function to an androidx LiveData Observer, where kind chooses a
 * switch branch. Both branches pass the emitted value unchanged to callback, so the observer adds
 * no filtering or conversion.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentActivity;

import kotlin.jvm.functions.Function1;

public final class LowPriceInputObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public LowPriceInputObserver(int kind, Function1 callback) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.callback;
        // Kind 0 and any other kind each invoke callback once with the same value, so the
        // behaviour is identical for every kind.
        switch(this.kind) {
            case 0: {
                function.invoke(value);
                break;
            }
            default: {
                int defaultPosition = RepaymentActivity.DEFAULT_POSITION;
                function.invoke(value);
                break;
            }
        }
    }
}

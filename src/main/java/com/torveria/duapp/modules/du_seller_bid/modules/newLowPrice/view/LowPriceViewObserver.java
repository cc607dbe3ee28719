/*
 * Adapts a Kotlin one-argument function to an androidx LiveData Observer. The kind field picks one
 * of four switch branches, but each branch calls callback exactly once with the value it receives.
 * The observer keeps no state beyond these two final fields.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentActivity;

import kotlin.jvm.functions.Function1;

public final class LowPriceViewObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public LowPriceViewObserver(int kind, Function1 callback) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.callback;
        // Kinds 0, 1 and 2 and any unlisted value all forward value once, so adding a kind changes
        // nothing unless it gets its own body.
        switch(this.kind) {
            case 0: {
                int noLayout = ALPBaseView.NO_LAYOUT;
                function.invoke(value);
                break;
            }
            case 1: {
                int defaultPosition = RepaymentActivity.DEFAULT_POSITION;
                function.invoke(value);
                break;
            }
            // Kind 2 (ApplyResultViewModel's data-list source) hands the value on like the others.
            case 2: {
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

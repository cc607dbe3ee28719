/*
 * Adapts a Kotlin function to a LiveData Observer shared by two views. Type 0 and every other type
 * forward the emitted value unchanged to the callback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.IncomeAndSellingPriceView;

import kotlin.jvm.functions.Function1;

public final class AutoFollowTypeObserver implements Observer {
    public final Function1 callback;
    public final int type;

    public AutoFollowTypeObserver(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any nonzero type falls to the default branch, so the type code never changes what the
        // callback receives.
        switch (this.type) {
            case 0: {
                Function1 function = this.callback;
                int defaultValue = AutoFollowPriceTypeView.DEFAULT_VALUE;
                function.invoke(obj);
                return;
            }
            default: {
                Function1 function = this.callback;
                int defaultValue = IncomeAndSellingPriceView.DEFAULT_VALUE;
                function.invoke(obj);
                return;
            }
        }
    }
}

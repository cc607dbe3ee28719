/*
 * Adapts a Kotlin function to a LiveData Observer for two view owners. Type 0 and every other type
 * forward the emitted value unchanged to the callback, so the type code does not change what is
 * delivered.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDServiceTipsView;

import kotlin.jvm.functions.Function1;

public final class AutoFollowServiceTipsObserver implements Observer {
    public final Function1 callback;
    public final int type;

    public AutoFollowServiceTipsObserver(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any nonzero type, not only 1, takes the default branch.
        switch (this.type) {
            case 0: {
                Function1 function = this.callback;
                int defaultIndex = BatchAutoFollowPriceLowerLimitView.DEFAULT_INDEX;
                function.invoke(obj);
                return;
            }
            default: {
                Function1 function = this.callback;
                int defaultFlag = APDServiceTipsView.DEFAULT_FLAG;
                function.invoke(obj);
                return;
            }
        }
    }
}

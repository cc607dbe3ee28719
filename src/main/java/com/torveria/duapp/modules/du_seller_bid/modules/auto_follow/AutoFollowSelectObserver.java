/*
 * Adapts a Kotlin function to a LiveData Observer. Whatever the type code chosen at construction,
 * each branch forwards the emitted value unchanged to the stored function.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.fragment.AskPriceDetailFragmentV2;
import com.torveria.duapp.modules.pay.ui.AliPasswordFreeUnSignReasonActivity;

import kotlin.jvm.functions.Function1;

public final class AutoFollowSelectObserver implements Observer {
    public final Function1 function;
    public final int type;

    public AutoFollowSelectObserver(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any type other than 0 or 1 takes the default branch, which forwards the value the same
        // way.
        switch (this.type) {
            case 0: {
                Function1 function = this.function;
                function.invoke(obj);
                return;
            }
            case 1: {
                Function1 function = this.function;
                int defaultIndex = AskPriceDetailFragmentV2.DEFAULT_INDEX;
                function.invoke(obj);
                return;
            }
            default: {
                Function1 function = this.function;
                function.invoke(obj);
                return;
            }
        }
    }
}

/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each value delivered to onChanged
 * is passed straight to the function, and its result is discarded. Both switch branches end in the
 * same invoke call, so the type chosen at construction does not change what happens.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuInputPriceViewNewV2;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {
    public final int type;

    public final Function1 function;

    public CallbackObserver(int type, Function1 function1) {
        this.type = type;
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                this.function.invoke(obj);
                break;
            default:
                Function1 function1 = this.function;
                int defaultValue = BatchBidSkuInputPriceViewNewV2.DEFAULT_VALUE;
                function1.invoke(obj);
                break;
        }
    }
}

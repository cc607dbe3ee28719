/*
 * Passes each LiveData value to the wrapped Kotlin function; type is fixed when the observer is
 * built.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSProductViewV3;

import kotlin.jvm.functions.Function1;

public final class ServiceItemObserver implements Observer {
    public final int type;
    public final Function1 callback;
    public ServiceItemObserver(int type, Function1 function1) {
        this.type = type;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object it) {
        Function1 callback = this.callback;
        // Both branches end in the same callback call, so type does not change what the callback
        // receives.
        switch (type) {
            case 0:
                callback.invoke(it);
                return;
            default:
                int i2 = WBSProductViewV3.ZERO;
                callback.invoke(it);
        }

    }
}

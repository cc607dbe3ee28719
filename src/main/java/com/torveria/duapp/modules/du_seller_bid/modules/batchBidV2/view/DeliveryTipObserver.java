/*
 * Passes each LiveData value straight to the wrapped Kotlin function, without checking or
 * converting it.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class DeliveryTipObserver implements Observer {
    public final Function1 callback;
    public DeliveryTipObserver(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object it) {
        callback.invoke(it);
    }

}

/*
 * Forwards every LiveData change, as is, to the wrapped Kotlin function; the callback is its only
 * state.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class DeliveryTipListObserver implements Observer {
    public final Function1 callback;
    public DeliveryTipListObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object it) {
        callback.invoke(it);
    }

}

/*
 * Adapts a Kotlin one-argument function to an androidx LiveData Observer, forwarding each emitted
 * value to it unchanged.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class SellDialogObserver implements Observer {
    public final Function1 callback;

    public SellDialogObserver(Function1 block) {
        super();
        this.callback = block;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }
}

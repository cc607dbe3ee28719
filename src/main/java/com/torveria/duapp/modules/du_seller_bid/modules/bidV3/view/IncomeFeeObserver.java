/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by forwarding every changed value
 * to it unchanged.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class IncomeFeeObserver implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    public IncomeFeeObserver(Function1 function1) {
        this.callback = function1;
    }
}

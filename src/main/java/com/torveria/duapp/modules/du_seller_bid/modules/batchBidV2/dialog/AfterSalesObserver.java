/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so each changed value is passed
 * straight to the stored callback and its result is discarded.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class AfterSalesObserver implements Observer {
    public final Function1 callback;

    public AfterSalesObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object t) {
        this.callback.invoke(t);
    }
}

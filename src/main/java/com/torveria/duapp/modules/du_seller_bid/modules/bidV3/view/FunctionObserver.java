/*
 * Passes each observed LiveData value straight to the wrapped function.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    public final Function1 callback;

    public FunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object e) {
        callback.invoke(e);
    }
}

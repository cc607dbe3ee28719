/*
 * Forwards each LiveData change, unchanged, to the wrapped Kotlin function.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {
    public final Function1 callback;

    public CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object e) {
        callback.invoke(e);
    }
}

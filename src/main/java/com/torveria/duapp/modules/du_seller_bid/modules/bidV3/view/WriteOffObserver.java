package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class WriteOffObserver implements Observer {
    public final Function1 callback;

    public WriteOffObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object e) {
        // Forwards every emitted value, null included, to the callback as is.
        callback.invoke(e);
    }
}

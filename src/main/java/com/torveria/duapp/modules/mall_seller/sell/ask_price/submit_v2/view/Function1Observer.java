/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: every value from onChanged goes
 * straight to the stored callback, and its result is dropped.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class Function1Observer implements Observer {
    public final Function1 callback;

    public Function1Observer(Function1 callback) {
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        callback.invoke(value);
    }
}

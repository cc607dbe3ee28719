package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Lifecycle observer that passes each emitted value to the stored callback.
 */
public final class AskPriceDetailObserver implements Observer {
    public final Function1 callback;

    public AskPriceDetailObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}

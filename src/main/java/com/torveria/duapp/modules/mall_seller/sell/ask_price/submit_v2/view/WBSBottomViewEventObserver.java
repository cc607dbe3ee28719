/*
 * Wraps a Kotlin function as a LiveData Observer, forwarding every emitted value as is to the
 * stored callback and ignoring what it returns.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class WBSBottomViewEventObserver implements Observer {
    public final Function1 callback;

    public WBSBottomViewEventObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}

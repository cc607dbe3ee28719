/*
 * Wraps a Kotlin one-argument function as an androidx LiveData Observer, passing each changed
 * value straight to it and ignoring what it returns.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    public final Function1 callback;

    public FunctionObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        int defaultValue = APDBottomButtonViewV3.DEFAULT_VALUE;
        this.callback.invoke(obj);
    }
}

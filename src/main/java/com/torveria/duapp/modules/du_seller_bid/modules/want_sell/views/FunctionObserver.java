/*
 * Adapts a Kotlin Function1 to a lifecycle Observer, passing each changed value straight to the
 * function and ignoring its result.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {

    public final Function1 callback;

    public FunctionObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}

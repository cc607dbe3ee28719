/*
 * Adapts a Kotlin Function1 to a LiveData Observer: each changed value is passed unchanged to the
 * function, and its result is discarded.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class SalePlatformWaringObserver implements Observer {
    public final Function1 callback;

    public SalePlatformWaringObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }
}

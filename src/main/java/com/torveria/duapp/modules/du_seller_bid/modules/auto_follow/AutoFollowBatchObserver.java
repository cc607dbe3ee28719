/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, forwarding every emitted value
 * unchanged to that function.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class AutoFollowBatchObserver implements Observer {
    /**
     * Set once in the constructor and invoked on each change.
     */
    public final Function1 callback;

    public AutoFollowBatchObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        int defaultZero = BatchAutoFollowPriceActivity.DEFAULT_ZERO;
        function1.invoke(obj);
    }
}

/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so each value the observed
 * LiveData emits is handed unchanged to the stored callback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class AutoFollowBatchCallbackObserver implements Observer {
    public final Function1 callback;

    public AutoFollowBatchCallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        int defaultZero = BatchAutoFollowPriceActivity.DEFAULT_ZERO;
        // The value is passed through as received, without a null check or cast.
        function1.invoke(obj);
    }
}

/*
 * Wraps a Kotlin Function1 as a LiveData Observer, so each value the LiveData emits is handed
 * unchanged to the callback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class MarginDetailObserver implements Observer {
    public final Function1 callback;
    
    public MarginDetailObserver(final Function1 callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final Function1 callback = this.callback;
        callback.invoke(o);
    }
}

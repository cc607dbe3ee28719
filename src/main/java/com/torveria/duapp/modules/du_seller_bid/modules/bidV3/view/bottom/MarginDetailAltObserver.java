/*
 * Turns a Kotlin Function1 into a LiveData Observer; each onChanged call passes the new value,
 * null included, directly to the callback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class MarginDetailAltObserver implements Observer {
    public final Function1 callback;
    
    public MarginDetailAltObserver(final Function1 callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final Function1 callback = this.callback;
        callback.invoke(o);
    }
}

/*
 * Bridges a LiveData Observer to a Kotlin Function1 by handing every changed value, unconverted
 * and unchecked, straight to the stored callback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class BidSubmitObserver implements Observer
{
    public final Function1 callback;
    
    public BidSubmitObserver(final Function1 callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final Function1 callback = this.callback;
        callback.invoke(o);
    }
}

/*
 * Adapts a Kotlin function to a LiveData observer: each changed value is passed straight to the
 * function, unchecked.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class MatchGuideObserver implements Observer {
    public final Function1 function;

    public MatchGuideObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}

/*
 * LiveData observer that passes every changed value, including null, directly to the stored
 * callback without checking it.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class SkuGuideV3Observer implements Observer {

    public final Function1 callback;

    public SkuGuideV3Observer(Function1 function1) {
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}

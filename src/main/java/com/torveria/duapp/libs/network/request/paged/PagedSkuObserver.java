/*
 * Observer that forwards every value to its Function1. Kinds 0 and 1 do so directly, while any
 * other kind first reads a view class's static field so that class is initialized.
 */
package com.torveria.duapp.libs.network.request.paged;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuAfterSalesViewV2;

import kotlin.jvm.functions.Function1;

public final class PagedSkuObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public PagedSkuObserver(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds 0 and 1 behave the same; only other values take the default branch.
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            default:
                // reads a static field so the view class is initialized first
                int defaultIndex = BatchBidSkuAfterSalesViewV2.DEFAULT_INDEX;
                this.callback.invoke(obj);
                return;
        }
    }
}

/*
 * LiveData observer that forwards each changed value, unchanged, to the stored callback. kind
 * picks case 0 or the default branch, and both invoke the callback the same way.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class SkuGuideObserver implements Observer {

    /**
     * Any int is accepted, and the outcome is the same for every value.
     */
    public final int kind;
    public final Function1 callback;

    public SkuGuideObserver(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function1;
        switch (this.kind) {
            case 0:
                function1 = this.callback;
                function1.invoke(obj);
                return;
            default:
                function1 = this.callback;
                function1.invoke(obj);
                return;
        }
    }
}

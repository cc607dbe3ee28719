/*
 * LiveData observer that forwards each changed value, unchanged, to the stored callback. kind
 * selects between case 0 and the default branch, and both invoke the callback with the same value.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.bottom;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSQueueView;

import kotlin.jvm.functions.Function1;

public final class BottomMarginDispatchObserver implements Observer {

    /**
     * Any int is accepted; every value other than 0 takes the default branch, which also calls the
     * callback.
     */
    public final int kind;
    public final Function1 callback;

    public BottomMarginDispatchObserver(int i, Function1 function1) {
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
                int i2 = WBSQueueView.initTrigger;
                function1 = this.callback;
                function1.invoke(obj);
                return;
        }
    }
}

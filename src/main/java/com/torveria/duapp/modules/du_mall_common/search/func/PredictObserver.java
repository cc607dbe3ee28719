/*
 * A LiveData observer that forwards every changed value to its callback. The index only decides
 * whether WBSServiceNewView.initMarker is read first, which happens for any index other than 0 or
 * 1.
 */
package com.torveria.duapp.modules.du_mall_common.search.func;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.bottom.BatchBidBottomPredictGetViewV2;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSServiceNewView;

import kotlin.jvm.functions.Function1;

/**
 * 将观察到的值转交给回调
 */
public final class PredictObserver implements Observer {

    /**
     * 0 and 1 go straight to the callback; for example, 2 or -1 reach the default branch.
     */
    public final int index;
    public final Function1 callback;

    public PredictObserver(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object m) {
        switch (this.index) {
            case 0:
                this.callback.invoke(m);
                return;
            case 1: {
                this.callback.invoke(m);
                return;
            }
            default: {
                // The value read is discarded, and only this access precedes the callback.
                int marker = WBSServiceNewView.initMarker;
                this.callback.invoke(m);
                return;
            }
        }
    }
}

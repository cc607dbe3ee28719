/*
 * A LiveData Observer whose two branches both invoke the Function1 callback with the changed
 * value, unchanged. Kind 0 first reads CommonSearchResultActivity.INIT_FLAG, and any other kind
 * reads BatchAutoFollowPriceFrequencyView.DEFAULT_VALUE.
 */
package com.torveria.duapp.libs.common_search.activity;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view.BatchAutoFollowPriceFrequencyView;

import kotlin.jvm.functions.Function1;

public final class ObserverAdapterThird implements Observer {
    public final Function1 callback;
    public final int kind;

    public ObserverAdapterThird(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Function1 function1 = this.callback;
        // A null value is passed on to the callback as null in either branch.
        switch (i) {
            case 0:
                int i2 = CommonSearchResultActivity.INIT_FLAG;
                function1.invoke(obj);
                return;
            default:
                int i3 = BatchAutoFollowPriceFrequencyView.DEFAULT_VALUE;
                function1.invoke(obj);
                return;
        }
    }
}

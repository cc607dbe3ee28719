/*
 * A LiveData Observer in which kind 0 passes the value and the Function1 callback to
 * SearchResultSmartEntryComponent.onUiStateChanged. Any other kind invokes the callback directly
 * with the value after reading BatchBidActivityV2.DEFAULT_INDEX.
 */
package com.torveria.duapp.libs.common_search.activity;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BatchBidActivityV2;

import kotlin.jvm.functions.Function1;

public final class ObserverAdapterFirst implements Observer {
    public final Function1 callback;
    public final int kind;

    public ObserverAdapterFirst(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Function1 function1 = this.callback;
        // Only 0 is matched; every other int, including negative ones, reaches the default branch.
        switch (i) {
            case 0:
                SearchResultSmartEntryComponent.onUiStateChanged(obj, function1);
                return;
            default:
                int i2 = BatchBidActivityV2.DEFAULT_INDEX;
                function1.invoke(obj);
                return;
        }
    }
}

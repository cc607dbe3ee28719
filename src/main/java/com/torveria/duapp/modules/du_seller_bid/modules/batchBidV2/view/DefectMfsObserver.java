/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each change to the stored
 * callback unchanged.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class DefectMfsObserver implements Observer {
    public final Function1 callback;
    public DefectMfsObserver(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object it) {
        int i = BatchBidDefectMfsViewV3.VISIBLE;
        callback.invoke(it);
    }

}

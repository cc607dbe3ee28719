/*
 * A LiveData Observer that passes each changed value to a Kotlin function. The kind is stored and
 * switched on, but both branches make the same call, so any kind acts the same.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class TransferPreSellWayObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }

    public TransferPreSellWayObserver(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }
}

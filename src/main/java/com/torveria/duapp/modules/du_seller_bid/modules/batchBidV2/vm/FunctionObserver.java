/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing every changed value to the function.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    public final int type;
    public final Function1 callback;

    public FunctionObserver(int i, Function1 function1) {
        this.type = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Both branches make the same call, so type does not change behaviour; for example, type 0
        // and type 5 both invoke callback with obj.
        switch (this.type) {
            case 0:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}

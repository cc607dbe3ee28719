/*
 * LiveData observer that passes every changed value straight to the stored callback. The kind
 * field picks a switch branch, but all three branches, including default, do the same thing.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import androidx.lifecycle.Observer;


import kotlin.jvm.functions.Function1;

public final class SwitchedObserver implements Observer {

    /**
     * Only selects a branch, so any int, including values other than 0 and 1, gives the same
     * result.
     */
    public final int kind;
    public final Function1 callback;

    public SwitchedObserver(int i, Function1 function1) {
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
            case 1:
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

package com.torveria.duapp.modules.du_mall_common.nearby_store.dialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Forwards every change to the given function.
 * Type 0 is used by NearbyStoreDialog, any other type by AutoFollowPriceFrequencyView.
 */
public final class FunctionObserver implements Observer {
    public final int type;
    public final Function1 function;

    public FunctionObserver(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void onChanged(Object o) {
        Function1 function = this.function;
        // Both branches pass the new value to the function in the same way. The type does not
        // change what happens here.
        switch (type) {
            case 0:
                function.invoke(o);
                return;
            default:
                function.invoke(o);
                return;
        }
    }
}

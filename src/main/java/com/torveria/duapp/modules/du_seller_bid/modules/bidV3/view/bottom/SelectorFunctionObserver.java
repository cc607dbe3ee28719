/*
 * Connects a Kotlin Function1 to LiveData as an Observer, holding an int kind that onChanged reads
 * only to pick a branch.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class SelectorFunctionObserver implements Observer {
    /**
     * Only 0 has its own case; all other ints take the default branch.
     */
    public final int kind;
    /**
     * Must be non-null because onChanged invokes it directly.
     */
    public final Function1 callback;
    
    public SelectorFunctionObserver(final int kind, final Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }
    
    // Every kind forwards the changed value to the callback unchanged.
    @Override
    public final void onChanged(final Object o) {
        final Function1 callback = this.callback;
        switch (this.kind) {
            default: {
                callback.invoke(o);
                return;
            }
            case 0: {
                callback.invoke(o);
                return;
            }
        }
    }
}

/*
 * Exposes a Kotlin Function1 as a LiveData Observer; an int kind kept with it selects among three
 * switch branches in onChanged.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class SubmitSelectorObserver implements Observer {
    /**
     * 0 and 1 have their own cases, and any other int goes to the default branch.
     */
    public final int kind;
    /**
     * Called without a null check, so it must be non-null; the observed value, null included,
     * reaches it as is.
     */
    public final Function1 callback;
    
    public SubmitSelectorObserver(final int kind, final Function1 callback) {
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
            case 1: {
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

/*
 * Adapts a Kotlin one-argument function to an androidx LiveData Observer, so each emitted value is
 * passed unchanged to callback whatever kind holds.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LowPriceAskObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public LowPriceAskObserver(int kind, Function1 callback) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.callback;
        // Kind 0 and every other kind end in exactly one call to callback with the same value; the
        // return in case 0 keeps that branch from reaching the second invoke below.
        switch(this.kind) {
            case 0: {
                int initialCode = AskLowPriceActivityV2.initialCode;
                function.invoke(value);
                return;
            }
        }

        function.invoke(value);
    }
}

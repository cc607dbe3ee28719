/*
 * Adapts a LiveData Observer to a Kotlin Function1 by forwarding each value that onChanged
 * receives straight to the callback.
 */
package com.torveria.duapp.libs.seller_homes.home;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.MFSConfirmRetrieveActivity;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.match.MatchBidInputPriceViewV3;

import kotlin.jvm.functions.Function1;

public final class ConfirmRetrieveObserver implements Observer {
    public final Function1 callback;
    public final int kind;

    public ConfirmRetrieveObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // The switch on kind has three branches that all invoke the callback with obj, so every
        // kind value behaves the same.
        switch (this.kind) {
            case 0: {
                this.callback.invoke(obj);
                break;
            }
            case 1: {
                this.callback.invoke(obj);
                break;
            }
            default: {
                this.callback.invoke(obj);
                break;
            }
        }
    }
}

/*
 * LiveData Observer that hands every changed value, as is, to the Function1 given at construction.
 */
package com.torveria.duapp.libs.seller_homes.home;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.MFSBatchVerifyActivity;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom.BidBottomSubmitViewV3;

import kotlin.jvm.functions.Function1;

public final class BatchVerifyObserverAlt implements Observer {
    public final Function1 callback;
    public final int kind;

    public BatchVerifyObserverAlt(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Cases 0 and 1 and the default branch are identical, so for any kind, for example 5,
        // onChanged just invokes the callback with obj.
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

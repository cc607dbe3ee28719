/*
 * LiveData observer that hands each changed value to a stored Kotlin function, with kind choosing
 * among three branches.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.AskLowPriceActivityV2;

import kotlin.jvm.functions.Function1;

public final class TypeSelectDefaultObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public TypeSelectDefaultObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0, kind 1 and any other kind each end by invoking the callback with the value, so
        // changing kind does not change what the callback receives.
        switch (this.kind) {
            case 0: {
                Function1 function1 = this.callback;
                int defaultFlag = DepositMFSRetrieveTypeView.defaultFlag;
                function1.invoke(value);
                break;
            }
            case 1: {
                Function1 function12 = this.callback;
                int defaultIndex = AskLowPriceActivityV2.initialCode;
                function12.invoke(value);
                break;
            }
            default: {
                Function1 function13 = this.callback;
                function13.invoke(value);
                break;
            }
        }
    }
}

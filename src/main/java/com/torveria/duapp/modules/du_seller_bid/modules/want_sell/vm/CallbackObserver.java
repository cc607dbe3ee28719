/*
 * Observer that forwards each LiveData change to a Kotlin function, with id choosing the variant:
 * id 0 forwards the value directly, and any other id first reads a static field of
 * WBSPropertyDialog and then forwards it.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.vm;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSPropertyDialog;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {
    public final int id;
    public final Function1 callback;

    public CallbackObserver(int i, Function1 function1) {
        this.id = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.id) {
            case 0:
                this.callback.invoke(t);
                return;
            default:
                // Forces WBSPropertyDialog's class initialization.
                int initTrigger = WBSPropertyDialog.initTrigger;
                this.callback.invoke(t);
                return;
        }
    }
}

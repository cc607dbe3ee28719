/*
 * Adapts a Kotlin one-argument function to an androidx LiveData Observer. Kind selects a switch
 * branch, and whichever branch runs passes the emitted value unchanged to callback exactly once.
 * The two Companion reads in the branches take no part in what gets forwarded.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.seller_order.module.delivery.fragment.AppointPickUpFragment;

import kotlin.jvm.functions.Function1;

public final class RecentSaleObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public RecentSaleObserver(int kind, Function1 callback) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.callback;
        // Kind 0 and any other value behave the same, each forwarding value to callback once, so
        // adding kinds needs no change here unless their behaviour must differ.
        switch(this.kind) {
            case 0: {
                SellerRecentSaleFragment.Companion companion = SellerRecentSaleFragment.Companion;
                function.invoke(value);
                break;
            }
            default: {
                AppointPickUpFragment.Companion companion = AppointPickUpFragment.Companion;
                function.invoke(value);
                break;
            }
        }
    }
}

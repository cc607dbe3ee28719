/*
 * A lifecycle Observer that hands each changed value to the Function1 b it was built with. The int
 * a selects a switch branch, but both branches invoke b with the value unchanged, so the result is
 * the same for any a.
 */
package com.torveria.duapp.modules.depositv2.module.apply;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidFeeDetailListViewV3;

import kotlin.jvm.functions.Function1;

public final class SimpleSwitchObserver implements Observer {
    public final int a;
    public final Function1 b;

    public SimpleSwitchObserver(int i, Function1 function1) {
        this.a = i;
        this.b = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.b;
        // Case 0 and the default branch differ only in which static constant they read before the
        // call.
        switch (this.a) {
            case 0:
                int i = DepositFocusListActivity.DEFAULT_INDEX;
                function1.invoke(obj);
                return;
            default:
                int i2 = BidFeeDetailListViewV3.DEFAULT_VALUE;
                function1.invoke(obj);
                return;
        }
    }
}

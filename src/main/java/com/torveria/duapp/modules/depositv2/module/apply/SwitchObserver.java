/*
 * A lifecycle Observer that passes every changed value, unchanged, to the Function1 b given at
 * construction. The int a selects one of four switch branches. Each branch ends by invoking b with
 * the value, so the outcome is the same whatever a holds.
 */
package com.torveria.duapp.modules.depositv2.module.apply;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidFeeDetailListViewV3;
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCBaseView;

import kotlin.jvm.functions.Function1;

public final class SwitchObserver implements Observer {
    public final int a;
    public final Function1 b;

    public SwitchObserver(int i, Function1 function1) {
        this.a = i;
        this.b = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.b;
        // Cases 0 and 1 and the default first read a static constant from another class, while
        // case 2 goes straight to the call.
        switch (this.a) {
            case 0:
                int i = DepositFocusListActivity.DEFAULT_INDEX;
                function1.invoke(obj);
                return;
            case 1:
                int i2 = BidFeeDetailListViewV3.DEFAULT_VALUE;
                function1.invoke(obj);
                return;
            case 2:
                function1.invoke(obj);
                return;
            default:
                int i4 = IMCBaseView.DEFAULT_INDEX;
                function1.invoke(obj);
                return;
        }
    }
}

/*
 * A LiveData Observer that forwards every changed value unchanged to its Function1 callback. The
 * int kind picks a branch, and each branch first reads a static field of a different class
 * (CommonSearchResultActivity, AutoFollowPriceLowerLimitView or APDBottomInfoViewV3) and then
 * makes the same invoke call.
 */
package com.torveria.duapp.libs.common_search.activity;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view.AutoFollowPriceLowerLimitView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDBottomInfoViewV3;

import kotlin.jvm.functions.Function1;

public final class AppointMoreProductModel implements Observer {
    public final Function1 callback;
    public final int kind;

    public AppointMoreProductModel(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Function1 function1 = this.callback;
        // Kinds other than 0 and 1, including negative ones, fall into the default branch.
        switch (i) {
            case 0:
                int i2 = CommonSearchResultActivity.INIT_FLAG;
                function1.invoke(obj);
                return;
            case 1:
                int i3 = AutoFollowPriceLowerLimitView.defaultIndex;
                function1.invoke(obj);
                return;
            default:
                int i4 = APDBottomInfoViewV3.DEFAULT_STATE;
                function1.invoke(obj);
                return;
        }
    }
}

/*
 * Forwards each LiveData value to the wrapped one-argument function. The type tag selects among
 * three switch branches, yet each branch invokes the same function with the same value, so the
 * result does not depend on the tag. The function must be non-null by the time values arrive.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.merchant.grade.SellerGradeInfoActivity;

import kotlin.jvm.functions.Function1;

public final class GuideFunctionObserver implements Observer {
    public final int type;
    public final Function1 function;

    public GuideFunctionObserver(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        int currentType = this.type;
        Function1 function1 = this.function;
        switch (currentType) {
            case 0:
                int guideValue = BidPriceGuideViewV3.ZERO;
                function1.invoke(obj);
                return;
            case 1:
                int gradeValue = SellerGradeInfoActivity.DEFAULT_INT;
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }
}

/*
 * Passes every LiveData value unchanged to the wrapped Kotlin function and holds no other state.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class GuideV4Observer implements Observer {
    public final Function1 function;

    public GuideV4Observer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        int ignored = BidPriceGuideViewV4.DEFAULT_TYPE;
        function1.invoke(obj);
    }
}

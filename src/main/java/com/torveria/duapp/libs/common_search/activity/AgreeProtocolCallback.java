/*
 * A LiveData Observer that routes each change by the int kind fixed at construction: kind 0 hands
 * the value and the Function1 target to SearchResultSmartEntryButtonComponent.onUiStateChanged,
 * kind 1 passes the value straight to the Function1, and every other kind treats target as an
 * APDStatusViewV3 and the value as a Long countdown.
 */
package com.torveria.duapp.libs.common_search.activity;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.SellerSelectSkuIncomeAndSellView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDStatusViewV3;

import kotlin.jvm.functions.Function1;

public final class AgreeProtocolCallback implements Observer {
    public final int kind;
    public final Object target;

    public AgreeProtocolCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                SearchResultSmartEntryButtonComponent.onUiStateChanged(obj, (Function1) obj2);
                return;
            case 1:
                int i2 = SellerSelectSkuIncomeAndSellView.INIT_FLAG;
                ((Function1) obj2).invoke(obj);
                return;
            default:
                // Both casts throw ClassCastException if kind, target and value are not paired as
                // this branch expects.
                APDStatusViewV3.onCountDownChanged((APDStatusViewV3) obj2, (Long) obj);
                return;
        }
    }
}

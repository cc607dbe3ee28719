/*
 * Acts as one LiveData Observer for two cases chosen by type. Type 0 forwards each value to a
 * Kotlin function target. Any other type treats the value as price-guide info for a V4 price input
 * view and redraws that view's price hint.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.SuggestPriceGuideInfoDTO;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSPriceInputViewV4;

import kotlin.jvm.functions.Function1;

public final class SuggestPriceV4Observer implements Observer {
    public final int type;
    public final Object target;
    public SuggestPriceV4Observer(Object $receiver, int type) {
        this.type = type;
        this.target = $receiver;
    }

    @Override
    public final void onChanged(Object it) {
        Object target = this.target;
        switch (type) {
            case 0:
                ((Function1) target).invoke(it);
                return;
            default:
                SuggestPriceGuideInfoDTO priceLimitInfo = (SuggestPriceGuideInfoDTO) it;
                int i2 = WBSPriceInputViewV4.DEFAULT_VALUE;
                WBSPriceInputViewV4 v4 = (WBSPriceInputViewV4) target;
                Number value = (Long) v4.getViewModel().getPriceLiveData().getValue();
                // When the price LiveData holds no value yet, 0 is used, so the call becomes
                // updatePriceHint(0, info).
                if (value == null) {
                    value = 0L;
                }
                v4.updatePriceHint(value.longValue(), priceLimitInfo);
        }

    }

}

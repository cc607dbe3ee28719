/*
 * Acts as one LiveData Observer for two cases chosen by type. Type 0 forwards each value to a
 * Kotlin function target. Any other type treats the value as price-guide info for a V3 price input
 * view and redraws that view's price hint.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.SuggestPriceGuideInfoDTO;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSPriceInputViewV3;

import kotlin.jvm.functions.Function1;

public final class SuggestPriceObserver implements Observer {
    public final int type;
    public final Object target;
    public SuggestPriceObserver(Object $receiver, int type) {
        this.type = type;
        this.target = $receiver;
    }

    @Override
    public final void onChanged(Object it) {
        Object target = this.target;
        switch (type) {
            case 0:
                int i = BatchBidDefectMfsViewV3.VISIBLE;
                ((Function1) target).invoke(it);
                return;
            default:
                SuggestPriceGuideInfoDTO priceLimitInfo = (SuggestPriceGuideInfoDTO) it;
                int i2 = WBSPriceInputViewV3.DEFAULT_VALUE;
                WBSPriceInputViewV3 v3 = (WBSPriceInputViewV3) target;
                Number value = (Long) v3.getViewModel().getPriceLiveData().getValue();
                // With no price in the view model's price LiveData yet, the hint is computed for
                // 0, for example updatePriceHint(0, info).
                if (value == null) {
                    value = 0L;
                }
                v3.updatePriceHint(value.longValue(), priceLimitInfo);
        }

    }

}

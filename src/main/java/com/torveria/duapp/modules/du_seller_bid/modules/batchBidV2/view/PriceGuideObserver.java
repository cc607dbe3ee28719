/*
 * Acts as one LiveData Observer for two cases chosen by type. With type 0 the target is a Kotlin
 * function that receives each value. With any other type the target is a V3 price input view, and
 * each value is a Long price shown through updatePriceHint together with the view model's current
 * price-ban value.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.SuggestPriceGuideInfoDTO;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSPriceInputViewV3;

import kotlin.jvm.functions.Function1;

public final class PriceGuideObserver implements Observer {
    public final int type;
    public final Object target;
    public PriceGuideObserver(Object $receiver, int type) {
        this.type = type;
        this.target = $receiver;
    }

    @Override
    public final void onChanged(Object it) {
        Object target = this.target;
        // A target of the wrong kind for its type fails with a ClassCastException on the first
        // change.
        switch (type) {
            case 0:
                ((Function1) target).invoke(it);
                return;
            default:
                Long price = (Long) it;
                int i2 = WBSPriceInputViewV3.DEFAULT_VALUE;
                WBSPriceInputViewV3 v3 = (WBSPriceInputViewV3) target;
                SuggestPriceGuideInfoDTO infoDTO = (SuggestPriceGuideInfoDTO) v3.getViewModel().getPriceBan().getValue();
                v3.updatePriceHint(price, infoDTO);
        }

    }

}

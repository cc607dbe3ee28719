/*
 * Acts as one LiveData Observer for two cases chosen by type. With type 0 the target is a Kotlin
 * function that receives each value. With any other type the target is a V4 price input view, and
 * each value is a Long price passed to updatePriceHint with the view model's current price-ban
 * value.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.SuggestPriceGuideInfoDTO;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSPriceInputViewV4;

import kotlin.jvm.functions.Function1;

public final class PriceGuideV4Observer implements Observer {
    public final int type;
    public final Object target;
    public PriceGuideV4Observer(Object $receiver, int type) {
        this.type = type;
        this.target = $receiver;
    }

    @Override
    public final void onChanged(Object it) {
        Object target = this.target;
        // The type must match the target, a Function1 for 0 and a V4 view otherwise, or the cast
        // throws.
        switch (type) {
            case 0:
                int i = BatchBidGoodsFlowInfoViewV2.DEFAULT_STATUS;
                ((Function1) target).invoke(it);
                return;
            default:
                Long price = (Long) it;
                int i2 = WBSPriceInputViewV4.DEFAULT_VALUE;
                WBSPriceInputViewV4 v4 = (WBSPriceInputViewV4) target;
                SuggestPriceGuideInfoDTO infoDTO = (SuggestPriceGuideInfoDTO) v4.getViewModel().getPriceBan().getValue();
                v4.updatePriceHint(price, infoDTO);
        }

    }

}

/*
 * Records a tracking event when the batch lower-limit input gains focus, tagged with the bound
 * limit item's SKU property. Focus loss is ignored.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view;

import android.view.View;

import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.LimitItemModel;

public final class BatchAutoFollowLowerLimitFocusListener implements View.OnFocusChangeListener {
    public final LimitItemModel limitItem;

    public BatchAutoFollowLowerLimitFocusListener(LimitItemModel limitItemModel) {
        this.limitItem = limitItemModel;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        LimitItemModel limitItemModel = this.limitItem;
        int defaultIndex = BatchAutoFollowPriceLowerLimitView.DEFAULT_INDEX;
        if (hasFocus) {
            String skuProp = limitItemModel.getSkuProp();
            // A null SKU property becomes an empty string, so the event is still sent with a
            // block_content_title entry.
            if (skuProp == null) {
                skuProp = "";
            }
            SensorTracker.track("trade_sell_block_click", "2418", "6844",
                    com.facebook.imagepipeline.producers.a_2.a(8, "block_content_title", skuProp));
        }
    }
}

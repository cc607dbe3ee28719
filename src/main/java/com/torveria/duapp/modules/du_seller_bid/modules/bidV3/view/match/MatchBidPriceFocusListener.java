/*
 * Reacts to the seller's price input gaining focus. It first marks the view model's input focus
 * type as 1, then sends a trade_sell_block_click tracking event with the current price, SKU, SPU,
 * source, bidding type and whether this is the first price. Losing focus does nothing.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.match;

import android.util.ArrayMap;
import android.view.View;

import com.torveria.duapp.modules.du_mall_common.extension.StringExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BaseBidViewV3;

public final class MatchBidPriceFocusListener implements View.OnFocusChangeListener {
    public final MatchBidInputPriceViewV3 priceView;

    public MatchBidPriceFocusListener(MatchBidInputPriceViewV3 priceView) {
        this.priceView = priceView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            BaseBidViewV3 bidView = this.priceView;
            // Focus type 1 is recorded before any tracking values are read.
            bidView.getVm().inputFocusType.setValue(1);
            String price = StringExtensionsKt.toSafeString(bidView.getVm().getPrice());
            long skuId = bidView.getVm().bidParams.skuId;
            Object spuId = bidView.getVm().getSpuId();
            // A missing SPU id is tracked as an empty string instead of null.
            Object spuIdValue = spuId == null ? "" : spuId;
            int source = bidView.getVm().bidParams.source;
            int biddingType = bidView.getVm().bidParams.biddingType;
            // Gives 1 when the view model reports the first price and 0 otherwise, so
            // isFirstPrice() true sends block_content_type 1.
            int blockContentType = bidView.getVm().isFirstPrice() ? 1 : 0;
            // Tracks the click on the price input block
            ArrayMap map = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", price, "sku_id");
            map.put("spu_id", spuIdValue);
            map.put("button_title", "");
            map.put("source_name", source);
            map.put("bid_type", biddingType);
            map.put("block_content_type", blockContentType);
            map.put("page_type", "");
            map.put("page_version", "1");
            SensorTracker.track("trade_sell_block_click", "572", "2165", map);
        }
    }
}

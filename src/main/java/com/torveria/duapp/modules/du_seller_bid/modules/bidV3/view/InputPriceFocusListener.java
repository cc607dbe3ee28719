/*
 * Reacts to focus on the price input. The clear icon is shown only while the input has focus. When
 * focus is gained, the view model records focus type 1 and a trade_sell_block_click event is sent
 * with the SKU, SPU, source, bid type and whether this is a first price. Losing focus only hides
 * the icon.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import android.util.ArrayMap;
import android.view.View;

import com.torveria.duapp.modules.du_mall_common.extension.StringExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidInputPriceV3Binding;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder;

public final class InputPriceFocusListener implements View.OnFocusChangeListener {
    public final BidInputPriceViewV3 view;

    @Override
    public final void onFocusChange(View v, boolean z) {
        LayoutNewBidInputPriceV3Binding binding = this.view.getBinding();
        // 0 is View.VISIBLE and 8 is View.GONE, so the icon takes up no space while the input is
        // unfocused.
        binding.iconClear.setVisibility(z ? 0 : 8);
        if (z) {
            this.view.getVm().inputFocusType.setValue(1);
            // The title is the price as text only for a first price (as the view's exposure reports it). Otherwise it is "", and
            // block_content_type below is 0.
            String priceRangeBaseLabel = this.view.getVm().isFirstPrice()
                    ? StringExtensionsKt.toSafeString(Long.valueOf(this.view.getVm().getPrice())) : "";
            long skuId = this.view.getVm().bidParams.skuId;
            Object spuId = this.view.getVm().getSpuId();
            // A null SPU id is sent as "" rather than left out.
            Object spuIdValue = spuId == null ? "" : spuId;
            // from and biddingType are unboxed to int here, so both must be non-null when focus is
            // gained.
            int sourceName = this.view.getVm().bidParams.from;
            int bidType = this.view.getVm().bidParams.biddingType;
            // Uses the same isFirstPrice check as the title above, so a type of 1 always comes
            // with a price title and 0 with "".
            int blockContentType = this.view.getVm().isFirstPrice() ? 1 : 0;
            ArrayMap createArrayMap = BidParamMapBuilder.createArrayMap(8, Long.valueOf(skuId), "block_content_title", priceRangeBaseLabel, "sku_id");
            createArrayMap.put("spu_id", spuIdValue);
            createArrayMap.put("button_title", "");
            createArrayMap.put("source_name", Integer.valueOf(sourceName));
            createArrayMap.put("bid_type", Integer.valueOf(bidType));
            createArrayMap.put("block_content_type", Integer.valueOf(blockContentType));
            createArrayMap.put("page_type", "");
            createArrayMap.put("page_version", "1");
            SensorTracker.track("trade_sell_block_click", "572", "2165", createArrayMap);
        }
    }

    public InputPriceFocusListener(BidInputPriceViewV3 bidInputPriceViewV3) {
        this.view = bidInputPriceViewV3;
    }
}

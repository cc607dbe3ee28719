/*
 * Reacts to the return-keep-sell switch. It stores the new state in the view model, then sends a
 * click tracking event that describes the block, the switch status and the bid context.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import android.util.ArrayMap;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder;
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.ReturnKeepSellInfo;

public final class ReturnKeepSellSwitchListener implements ShSwitchView.OnSwitchChangeListener {
    public final BidReturnKeepSellViewV3 view;
    public final ReturnKeepSellInfo info;

    public ReturnKeepSellSwitchListener(ReturnKeepSellInfo info, BidReturnKeepSellViewV3 view) {
        this.view = view;
        this.info = info;
    }

    @Override
    public final void onSwitchChanged(boolean isCheck) {
        BidReturnKeepSellViewV3 view = this.view;
        // The agreement is saved first; the status tracked below is read back from the view model,
        // so it reflects the new state.
        view.getVm().setKeepSellAgreed(isCheck);

        String content = info.getContent();
        String statusStr;
        // A missing content is tracked as an empty string.
        if (content == null) {
            content = "";
        }
        Long itemId = view.getVm().bidParams.skuId;
        Boolean keepSell = view.getVm().getKeepSellAgreed();
        String keepSellStr;
        // A true value is tracked as "1", false as "0", and null as an empty string.
        if (keepSell != null) {
            keepSellStr = keepSell ? "1" : "0";
        } else {
            keepSellStr = null;
        }
        if (keepSellStr == null) statusStr = "";
        else statusStr = keepSellStr;

        Integer sourceName = view.getVm().bidParams.from;
        Integer bidType = view.getVm().bidParams.biddingType;

        // The sku id and the block content go through the builder. The puts that follow add the
        // status, the source, the bid type, an empty page type and page version "1" before the
        // event is tracked.
        ArrayMap arrayMap = BidParamMapBuilder.createArrayMap(8, itemId, "block_content_title", content, "sku_id");
        arrayMap.put("status", statusStr);
        arrayMap.put("source_name", sourceName);
        arrayMap.put("bid_type", bidType);
        arrayMap.put("page_type", "");
        arrayMap.put("page_version", "1");
        SensorTracker.track("trade_sell_block_click", "572", "8869", arrayMap);
    }
}

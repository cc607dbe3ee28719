/*
 * When the defect switch is toggled, stores the new checked state on the view model and sends a
 * trade_sell_block_click tracking event. The event carries the auto-bid text, the SKU, the status,
 * the source, the bid type and the joined interest tips. The typed view and model make the same
 * flow as the switch role of DefectMfsSwitchDialogListener, without its casts.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import android.util.ArrayMap;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.modules.du_mall_common.noback.model.NormalToWhInvAutoBidServiceDTO;
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerDefectMfsModel;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefectMfsSwitchListener implements ShSwitchView.OnCheckedChangeListener {
    public final BidDefectMfsViewV3 view;
    public final SellerDefectMfsModel model;

    @Override
    public final void onCheckedChanged(boolean z) {
        BaseBidViewV3 bidView = this.view;
        // The state is written before it is read back below, so the tracked status matches the
        // toggle.
        bidView.getVm().setPriceChecked(Boolean.valueOf(z));
        NormalToWhInvAutoBidServiceDTO normalToWhInvAutoBidServiceInfo = this.model.getNormalToWhInvAutoBidServiceInfo();
        String autoBidText = null;
        if (normalToWhInvAutoBidServiceInfo != null) {
            autoBidText = normalToWhInvAutoBidServiceInfo.getNormalToWhInvAutoBidText();
        }
        if (autoBidText == null) {
            autoBidText = "";
        }
        Long skuId = bidView.getVm().bidParams.skuId;
        Boolean enabled = bidView.getVm().getPriceChecked();
        // Status is "1" for checked and "0" for unchecked, and "" only when the view model returns
        // null.
        String status = enabled != null ? enabled.booleanValue() ? "1" : "0" : null;
        if (status == null) {
            status = "";
        }
        Integer sourceName = bidView.getVm().bidParams.from;
        Integer bidType = bidView.getVm().bidParams.biddingType;
        List<String> interestTips = this.model.getInterestTips();
        String blockTitle = null;
        if (interestTips != null) {
            // The tips are joined with U+FF5C. For example, ["x", "y"] becomes "x｜y". A missing
            // list becomes "".
            blockTitle = String.join("\uff5c", interestTips);
        }
        if (blockTitle == null) {
            blockTitle = "";
        }
        ArrayMap createArrayMap = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", autoBidText, "sku_id");
        createArrayMap.put("status", status);
        createArrayMap.put("source_name", sourceName);
        createArrayMap.put("bid_type", bidType);
        createArrayMap.put("block_title", blockTitle);
        createArrayMap.put("page_type", "");
        createArrayMap.put("page_version", "1");
        SensorTracker.track("trade_sell_block_click", "572", "3992", createArrayMap);
    }

    public DefectMfsSwitchListener(BidDefectMfsViewV3 bidDefectMfsViewV3, SellerDefectMfsModel sellerDefectMfsModel) {
        this.view = bidDefectMfsViewV3;
        this.model = sellerDefectMfsModel;
    }
}

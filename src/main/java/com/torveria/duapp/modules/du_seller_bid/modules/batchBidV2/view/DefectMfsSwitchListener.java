/*
 * Handles the auto-bid switch on the defect view. It stores the new switch state in that view's
 * view model, then builds a tracking map from the view model and the seller defect model, and
 * sends one click event through SensorTracker. Missing values in the model become empty strings,
 * so every text key in the map has a value.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import androidx.collection.ArrayMap;

import com.torveria.duapp.common.helper.TrackMapFactory;
import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.modules.du_mall_common.noback.model.NormalToWhInvAutoBidServiceDTO;
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerDefectMfsModel;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

import java.util.List;


public final class DefectMfsSwitchListener implements ShSwitchView.OnSwitchChangeListener {
    public final BatchBidDefectMfsViewV3 view;
    public final SellerDefectMfsModel model;

    public DefectMfsSwitchListener(SellerDefectMfsModel model, BatchBidDefectMfsViewV3 view) {
        this.view = view;
        this.model = model;
    }

    @Override
    public final void onSwitchChanged(boolean select) {
        int logic = BatchBidDefectMfsViewV3.VISIBLE;
        BatchBidDefectMfsViewV3 batchBidDefectMfsViewV3 = this.view;
        // The state is written first, and the status reported below is read back from the view
        // model's autoBidSwitch field rather than taken from select.
        batchBidDefectMfsViewV3.getViewModel().setAutoBidSwitch(select);
        SellerDefectMfsModel sellerDefectMfsModel = this.model;
        NormalToWhInvAutoBidServiceDTO serviceInfo = sellerDefectMfsModel.getNormalToWhInvAutoBidServiceInfo();
        String normalToWhInvAutoBidText;
        if (serviceInfo != null) {
            normalToWhInvAutoBidText = serviceInfo.getNormalToWhInvAutoBidText();
        } else {
            normalToWhInvAutoBidText = null;
        }

        // A missing service info object and a missing text both end up as an empty title.
        if (normalToWhInvAutoBidText == null) {
            normalToWhInvAutoBidText = "";
        }

        String skuId = batchBidDefectMfsViewV3.getViewModel().getSkuIdsJoined();
        String switchStatus;
        Boolean autoBidSwitch = batchBidDefectMfsViewV3.getViewModel().autoBidSwitch;
        if (autoBidSwitch != null) {
            // True maps to "1" and false to "0"; a null field becomes "" after the next check.
            switchStatus = !autoBidSwitch ? "0" : "1";
        } else {
            switchStatus = null;
        }

        if (switchStatus == null) {
            switchStatus = "";
        }

        Number n = batchBidDefectMfsViewV3.getViewModel().getSourceName();
        Number n2 = batchBidDefectMfsViewV3.getViewModel().getBiddingType();
        String interestTips;
        List<String> tipList = sellerDefectMfsModel.getInterestTips();
        if (tipList != null) {
            // Tips are joined with a full-width bar, so ["a", "b"] becomes "a｜b"; a null list
            // gives "".
            interestTips = String.join("｜", tipList);
        } else {
            interestTips = null;
        }

        if (interestTips == null) {
            interestTips = "";
        }

        // Two keys go in when the map is created, and six more are put below, for eight entries in
        // all.
        ArrayMap param = TrackMapFactory.createArrayMap(8,
                "block_content_title", normalToWhInvAutoBidText,
                "sku_id", skuId);
        param.put("status", switchStatus);
        param.put("source_name", n);
        param.put("bid_type", n2);
        param.put("block_title", interestTips);
        param.put("page_type", "");
        param.put("page_version", "1");
        SensorTracker.track("trade_sell_block_click", "572", "3992", param);
    }
}

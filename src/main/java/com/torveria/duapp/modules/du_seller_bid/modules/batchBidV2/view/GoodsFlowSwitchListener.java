/*
 * Handles the auto-bid switch on the goods flow info view in the same way as the defect view's
 * listener. The new state goes into the view model, then a tracking map built from that view model
 * and the seller defect model is sent as one click event. Null model values are replaced by empty
 * strings first.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import androidx.collection.ArrayMap;

import com.torveria.duapp.common.helper.TrackMapFactory;
import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.modules.du_mall_common.noback.model.NormalToWhInvAutoBidServiceDTO;
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerDefectMfsModel;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

import java.util.List;


public final class GoodsFlowSwitchListener implements ShSwitchView.OnSwitchChangeListener {
    public final BatchBidGoodsFlowInfoViewV2 view;
    public final SellerDefectMfsModel model;

    public GoodsFlowSwitchListener(SellerDefectMfsModel model, BatchBidGoodsFlowInfoViewV2 view) {
        this.view = view;
        this.model = model;
    }

    @Override
    public final void onSwitchChanged(boolean status) {
        int i = BatchBidGoodsFlowInfoViewV2.DEFAULT_STATUS;
        BatchBidGoodsFlowInfoViewV2 flowInfoView = this.view;
        // The state is stored before the map is built; status below is read afterwards from the
        // view model's autoBidSwitch field, not from the status argument.
        flowInfoView.getViewModel().setAutoBidSwitch(status);
        SellerDefectMfsModel defectMfsModel = this.model;
        NormalToWhInvAutoBidServiceDTO normalToWhInvAutoBidServiceInfo = defectMfsModel.getNormalToWhInvAutoBidServiceInfo();
        String blockContentTitle;
        if (normalToWhInvAutoBidServiceInfo != null) {
            blockContentTitle = normalToWhInvAutoBidServiceInfo.getNormalToWhInvAutoBidText();
        } else {
            blockContentTitle = null;
        }

        // A null service info object and a null text both leave an empty title.
        if (blockContentTitle == null) {
            blockContentTitle = "";
        }
        String skuId = flowInfoView.getViewModel().getSkuIdsJoined();
        String switchStatus;
        Boolean autoBidSwitch = flowInfoView.getViewModel().autoBidSwitch;
        if (autoBidSwitch != null) {
            // True gives "1" and false gives "0"; null becomes "" just below.
            switchStatus = !autoBidSwitch ? "0" : "1";
        } else {
            switchStatus = null;
        }

        if (switchStatus == null) {
            switchStatus = "";
        }

        Number sourceName = flowInfoView.getViewModel().getSourceName();
        Number bidType = flowInfoView.getViewModel().getBiddingType();
        String blockTitle = null;
        List<String> interestTips = defectMfsModel.getInterestTips();
        if (interestTips != null) {
            // Tips are joined with a full-width bar, so ["x", "y"] gives "x｜y"; a null list leaves
            // "".
            blockTitle = String.join("｜", interestTips);
        }

        if (blockTitle == null) {
            blockTitle = "";
        }

        // The map starts with the title and the sku id, and the six put calls bring it to eight
        // entries.
        ArrayMap param = TrackMapFactory.createArrayMap(8,
                "block_content_title", blockContentTitle,
                "sku_id", skuId);
        param.put("status", switchStatus);
        param.put("source_name", sourceName);
        param.put("bid_type", bidType);
        param.put("block_title", blockTitle);
        param.put("page_type", "");
        param.put("page_version", "1");
        SensorTracker.track("trade_sell_block_click", "572", "3992", param);
    }
}

/*
 * Handles a click on one channel row. It opens the bidding flow that the row's channel points to,
 * then logs a block-click analytics event. Navigation uses the model captured at bind time. The
 * logged title and sku id come from the view's current data, and the spu id from the view itself.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.view;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.component.module.ModuleAdapterDelegateKt;
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator;
import com.torveria.duapp.modules.du_mall_common.router.MallServices;
import com.torveria.duapp.modules.du_mall_common.router.service.ISellerBidService;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestDialogChannelItemModel;


public final class SuggestChannelItemClickListener implements View.OnClickListener {
    public final SuggestDialogChannelItemModel model;
    public final SellSuggestDialogChannelItemView view;

    public SuggestChannelItemClickListener(SuggestDialogChannelItemModel suggestDialogChannelItemModel, SellSuggestDialogChannelItemView sellSuggestDialogChannelItemView) {
        this.model = suggestDialogChannelItemModel;
        this.view = sellSuggestDialogChannelItemView;
    }

    @Override
    public final void onClick(View view) {
        SuggestDialogChannelItemModel model = this.model;
        int code = model.getChannelCode();
        SellSuggestDialogChannelItemView itemView = this.view;
        // Channel code 5 goes to the seller-bid service with the view's spuId; every other code
        // opens the spot-bid page with this row's sku and price.
        if(code == 5) {
            ISellerBidService sellerBidService = (ISellerBidService) MallServices.sellerBidService.getValue();
            sellerBidService.openSellerBid(itemView.getContext(), itemView.spuId);
        }
        else {
            Context context = itemView.getContext();
            int biddingType = model.getBiddingType();
            Long salePriceFen = model.getSalePriceFen();
            long skuId = model.getSkuId();
            Integer bidSource = model.getBidSource();
            // A missing bidSource falls back to 16.
            MallRouteNavigator.openSpotBidPage(context, biddingType, salePriceFen, skuId, null, null, null, null, 0, "", null,
                    bidSource != null ? bidSource.intValue() : 16);
        }

        // Re-read from the view at click time, so a view rebound to other data logs that data
        // rather than the captured model.
        SuggestDialogChannelItemModel data = (SuggestDialogChannelItemModel) itemView.getData();
        String skuTitle = null;
        if(data != null) {
            skuTitle = data.getSkuTitle();
        }

        if(skuTitle == null) {
            skuTitle = "";
        }

        // Logged 1-based: a row at group position 0 is reported as position 1.
        Integer position = ModuleAdapterDelegateKt.getGroupPosition(itemView) + 1;
        String channelName = model.getChannelName();
        if(channelName == null) {
            channelName = "";
        }

        SuggestDialogChannelItemModel currentData = (SuggestDialogChannelItemModel) itemView.getData();
        // Falls back to 0 when the view has no bound data.
        Long skuId = currentData != null ? currentData.getSkuId() : 0L;
        Long spuId = itemView.spuId;
        ArrayMap map = new ArrayMap<>(8);
        map.put("block_content_title", skuTitle);
        map.put("block_content_position", position);
        map.put("channel_name", channelName);
        map.put("sku_id", skuId);
        map.put("spu_id", spuId);
        SensorTracker.track("trade_seller_order_block_click", "2480", "1442", map);
        // Called last, after navigation and the custom event, so auto-tracking also records the
        // click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

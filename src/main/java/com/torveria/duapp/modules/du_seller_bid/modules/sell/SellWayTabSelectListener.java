/*
 * Reacts to a tab being picked in the sell dialog's sell-way tab bar. The tab's position indexes
 * the view model's list of bid channels, and the channel found there becomes the selected channel.
 * A click event then goes to the sensor tracker with the product id and the channel's corner-mark
 * text, bid type and name. The dialog's view model is the shared state, and the tab order has to
 * match the order of the bid channel list for the position lookup to pick the right channel.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell;

import android.util.ArrayMap;

import tracking.SensorParamsBuilder;

import com.torveria.duapp.modules.du_mall_common.extension.LiveDataExtensionKt;
import com.torveria.duapp.modules.du_mall_common.model.BidChannel;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;
import com.torveria.duapp.modules.du_seller_bid.modules.sell.vm.SellNewViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class SellWayTabSelectListener implements MTabLayout.OnTabSelectedListener {
    public final SellerSellNewDialog dialog;

    public SellWayTabSelectListener(SellerSellNewDialog sellerSellNewDialog) {
        this.dialog = sellerSellNewDialog;
    }

    @Override
    public final void onTabSelected(@Nullable MTabLayout.TabItem tabItem) {
        // A null tab is treated as position 0, the first channel.
        int position = tabItem != null ? tabItem.position : 0;
        List<BidChannel> bidChannels = this.dialog.getViewModel().getBidChannels().getValue();
        // getOrNull returns null for a position past the end of the list, so a tab with no
        // matching channel selects nothing but is still tracked below.
        BidChannel orNull = bidChannels != null ? CollectionsKt.getOrNull(bidChannels, position) : null;
        if (orNull != null) {
            SellNewViewModel viewModel = this.dialog.getViewModel();
            viewModel.getClass();
            Objects.toString(orNull);
            LiveDataExtensionKt.setValueIfChanged(viewModel.getSelectedChannel(), orNull);
        }
        Long spuId = this.dialog.getViewModel().getSpuId();
        String activityCornerMarkTxt = orNull != null ? orNull.getActivityCornerMarkTxt() : null;
        if (activityCornerMarkTxt == null) {
            activityCornerMarkTxt = "";
        }
        Integer bidType = orNull != null ? orNull.getBidType() : null;
        // With no channel, or a channel with no bid type, the tracked sell_way_id is -1 and the
        // title fields are empty strings.
        int sellWayId = bidType != null ? bidType.intValue() : -1;
        String bidName = orNull != null ? orNull.getBidName() : null;
        if (bidName == null) {
            bidName = "";
        }
        ArrayMap map = SensorParamsBuilder.create(8, spuId, "spu_id", "button_title", activityCornerMarkTxt);
        map.put("sell_way_id", Integer.valueOf(sellWayId));
        map.put("sell_way_title", bidName);
        SensorTracker.track("trade_sell_way_choose_click", "381", "", map);
    }
}

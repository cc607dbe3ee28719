/*
 * When the tab guide popup from TabGuideRunnable is dismissed, posts START_GUIDE on the stored
 * context's page event bus. It then records a click event tagged with the guide text and the
 * current spu id.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views;

import android.content.Context;
import android.util.ArrayMap;
import android.widget.PopupWindow;

import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

import app.livebus.BusLiveChannel;
import app.livebus.LiveEventName;

public final class TabGuideDismissListener implements PopupWindow.OnDismissListener {

    public final Context context;

    public final String guideText;
    public final SellerSelectSkuTabLayout tabLayout;

    public TabGuideDismissListener(Context context, String str, SellerSelectSkuTabLayout sellerSelectSkuTabLayout) {
        this.context = context;
        this.guideText = str;
        this.tabLayout = sellerSelectSkuTabLayout;
    }

    @Override
    public final void onDismiss() {
        BusLiveChannel<LiveEventName> channel = PageEventBus.getInstanceFromContext(this.context).getChannel("START_GUIDE");
        LiveEventName event = new LiveEventName();
        event.eventName = "START_GUIDE";
        channel.post(event);
        // The spu id is read from the tab layout's view model at dismiss time, not when the popup
        // opened, and as a Long it can be null.
        Long spuId = this.tabLayout.getViewModel().getSpuId();
        ArrayMap arrayMap = new ArrayMap<>(8);
        arrayMap.put("block_content_title", this.guideText);
        arrayMap.put("spu_id", spuId);
        SensorTracker.track("trade_common_click", "625", "2402", arrayMap);
    }
}

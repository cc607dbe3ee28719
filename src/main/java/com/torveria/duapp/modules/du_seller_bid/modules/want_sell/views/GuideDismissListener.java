/*
 * When the income tip popup built by MultiActionRunnable is dismissed, posts a START_GUIDE event
 * on the page event bus found from the price view's context, so listeners on that channel can
 * continue the guide.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views;

import android.widget.PopupWindow;

import com.torveria.duapp.common.utils.livebus.PageEventBus;

import app.livebus.BusLiveChannel;
import app.livebus.LiveEventName;

public final class GuideDismissListener implements PopupWindow.OnDismissListener {

    public final IncomeAndSellingPriceView priceView;

    public GuideDismissListener(IncomeAndSellingPriceView incomeAndSellingPriceView) {
        this.priceView = incomeAndSellingPriceView;
    }

    @Override
    public final void onDismiss() {
        BusLiveChannel<LiveEventName> channel = PageEventBus.getInstanceFromContext(this.priceView.getContext()).getChannel("START_GUIDE");
        LiveEventName event = new LiveEventName();
        event.eventName = "START_GUIDE";
        channel.post(event);
    }
}

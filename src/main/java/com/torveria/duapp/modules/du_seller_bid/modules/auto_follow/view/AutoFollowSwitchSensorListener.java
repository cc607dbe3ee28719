/*
 * Records a tracking event on every switch toggle, sending one of two fixed button titles
 * depending on whether the switch turned on or off.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

public final class AutoFollowSwitchSensorListener implements ShSwitchView.OnSwitchStateChangedListener {
    @Override
    public final void onSwitchStateChanged(boolean isOn) {
        String str;
        int defaultType = AutoFollowPriceFrequencyView.DEFAULT_TYPE;
        if (isOn) {
            str = "开启";
        } else {
            str = "关闭";
        }
        // The event name and ids are the same for both states; only the button_title value
        // differs.
        SensorTracker.track("trade_sell_block_click", "2418", "6843",
                com.facebook.imagepipeline.producers.a_2.a(8, "button_title", str));
    }
}

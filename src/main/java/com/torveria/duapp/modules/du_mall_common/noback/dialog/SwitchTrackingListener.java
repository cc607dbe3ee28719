/*
 * Serves as both a dialog button handler and a switch listener. The button closes its dialog. Each
 * change of the switch sends an analytics event whose button_title depends on the new state.
 */
package com.torveria.duapp.modules.du_mall_common.noback.dialog;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

public final class SwitchTrackingListener implements ShSwitchView.OnCheckedChangeListener, CommonDialog2.CommonDialogButtonListener {
    @Override
    public void onButtonClick(CommonDialog2 commonDialog2) {
        commonDialog2.dismiss();
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        // isChecked chooses the button_title value, "开启" when turned on and "关闭" when turned off,
        // before the event is sent.
        SensorTracker.track("trade_sell_block_click", "2418", "6843", com.facebook.imagepipeline.producers.a_2.a(8, "button_title", isChecked ? "开启" : "关闭"));
    }
}

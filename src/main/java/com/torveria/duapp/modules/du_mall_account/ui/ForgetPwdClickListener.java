package com.torveria.duapp.modules.du_mall_account.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.player.view.MallVideoControlView;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.UpdateReservePhoneNumberActivity;

/**
 * Type 1 is the volume icon of MallVideoControlView: it toggles the mute state as the user's own
 * change (byUser), which MallVideoMuteListener alone turns into the shared mute state; nothing else
 * sends byUser. Any other type is the toolbar's back arrow of UpdateReservePhoneNumberActivity and
 * closes it. A mismatched target fails the cast on click.
 */
public final class ForgetPwdClickListener implements View.OnClickListener {
    private final Object target;
    private final int type;

    public ForgetPwdClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 1) {
            MallVideoControlView controlView = (MallVideoControlView) target;
            controlView.notifyMuteChanged(!controlView.isMuted(), true);
        } else {
            ((UpdateReservePhoneNumberActivity) target).finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

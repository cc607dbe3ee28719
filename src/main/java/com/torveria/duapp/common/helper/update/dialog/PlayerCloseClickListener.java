package com.torveria.duapp.common.helper.update.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.libs.seller_rn.DuPeldalioPlayerActivity;

/**
 * Type 0 means AppUpdateWithWifiNewDialog and any other value means DuPeldalioPlayerActivity. Each
 * is cast on click.
 */
public final class PlayerCloseClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PlayerCloseClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
            switch (this.type) {
                case 0:
                    AppUpdateWithWifiNewDialog appUpdateWithWifiNewDialog = (AppUpdateWithWifiNewDialog) obj;
                    int dialogDefaultValue = AppUpdateWithWifiNewDialog.DEFAULT_VALUE;
                    View.OnClickListener onClickListener = appUpdateWithWifiNewDialog.negativeClickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                    // The negative listener runs before the dismiss; state loss is allowed.
                    appUpdateWithWifiNewDialog.dismissAllowingStateLoss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                default:
                    DuPeldalioPlayerActivity duPeldalioPlayerActivity = (DuPeldalioPlayerActivity) obj;
                    // The pause button's action (as ActionClickListener's mode 0): pause and keep
                    // the video paused on resume.
                    duPeldalioPlayerActivity.pausePlayback();
                    duPeldalioPlayerActivity.resumePlayback = false;
                    // This follows the button action, as in the seek handlers.
                    duPeldalioPlayerActivity.showControllerTemporarily();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
            }
    }
}

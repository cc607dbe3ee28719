package com.torveria.duapp.common.helper.update.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Forwards a click to the dialog's positive listener. This listener never dismisses the dialog, and
 * with no listener set only the click is tracked.
 */
public final class WifiDialogClickListener implements View.OnClickListener {
    public final AppUpdateReminderWithWifiDialog dialog;

    public WifiDialogClickListener(AppUpdateReminderWithWifiDialog appUpdateReminderWithWifiDialog) {
        this.dialog = appUpdateReminderWithWifiDialog;
    }

    @Override
    public final void onClick(View view) {
        AppUpdateReminderWithWifiDialog appUpdateReminderWithWifiDialog = this.dialog;
        int defaultValue = AppUpdateReminderWithWifiDialog.DEFAULT_VALUE;
        View.OnClickListener onClickListener = appUpdateReminderWithWifiDialog.positiveClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

/*
 * Handles two click cases by clickType. A value of 0 forwards the click to an
 * AppUpdateDownloadDialog's negative listener. Any other value runs the back handling of a
 * RepaymentAssistantActivity. The Object target must be the class its clickType expects, or the
 * cast throws. Both cases report the click to Sensors Data.
 */
package com.torveria.duapp.common.helper.update.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentAssistantActivity;

public final class UpdateDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int clickType;

    public UpdateDialogClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                AppUpdateDownloadDialog dialog = (AppUpdateDownloadDialog) target;
                // This case does not dismiss the dialog itself; it only calls the listener if one
                // is set.
                View.OnClickListener negativeListener = dialog.negativeListener;
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            default: {
                RepaymentAssistantActivity activity = (RepaymentAssistantActivity) target;

                activity.onBackPressed();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}

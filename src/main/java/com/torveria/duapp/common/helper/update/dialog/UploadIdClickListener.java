/*
 * Handles two click cases by clickType. A value of 0 forwards to an AppUpdateReminderNewDialog's
 * negative listener and then dismisses the dialog. Any other value asks an FsUploadIdFragment to
 * show its pick dialog with argument 1, where FragmentClickListener passes 0. The fragment must
 * match the class its clickType expects.
 */
package com.torveria.duapp.common.helper.update.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsUploadIdFragment;

public final class UploadIdClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int clickType;

    public UploadIdClickListener(Fragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                AppUpdateReminderNewDialog dialog = (AppUpdateReminderNewDialog) fragment;
                View.OnClickListener negativeClickListener = dialog.negativeClickListener;
                if (negativeClickListener != null) {
                    negativeClickListener.onClick(v);
                }
                ((AppUpdateReminderNewDialog)fragment).dismissAllowingStateLoss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            default: {
                ((FsUploadIdFragment) fragment).showPickDialog(1);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}

/*
 * Routes a click to one of two fragments by type. Type 0 casts the target to
 * AppUpdateReminderNewDialog, runs its positive listener if one is set, and then dismisses it,
 * allowing state loss. Any other type casts it to FsUploadIdFragment and calls hideUploadedFront.
 * The cast happens on click, so a wrong pairing throws ClassCastException then. Both branches end
 * by tracking the click.
 */
package com.torveria.duapp.common.helper.update.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsUploadIdFragment;

public final class FragmentClickListener2 implements View.OnClickListener {
    public final int type;
    public final Fragment target;

    public FragmentClickListener2(Fragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AppUpdateReminderNewDialog appUpdateReminderNewDialog = (AppUpdateReminderNewDialog) this.target;
                int defaultValue = AppUpdateReminderNewDialog.defaultValue;
                View.OnClickListener onClickListener = appUpdateReminderNewDialog.positiveClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                // The dismiss runs even when no positive listener is set.
                appUpdateReminderNewDialog.dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                FsUploadIdFragment fsUploadIdFragment = (FsUploadIdFragment) this.target;
                fsUploadIdFragment.hideUploadedFront();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}

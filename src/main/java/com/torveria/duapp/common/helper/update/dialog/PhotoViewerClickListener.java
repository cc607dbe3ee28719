/*
 * Handles back-style actions for three targets by clickType. A value of 0 forwards to an
 * AppUpdateReminderDialog's negative listener, and 1 calls onBackPressed on a
 * RepaymentMinActivity. Any other value moves a ScalePhotoDialogFragment's pager back by one page.
 * The held object must be the class its clickType expects, or the cast throws. Each case reports
 * the click to Sensors Data.
 */
package com.torveria.duapp.common.helper.update.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity;
import com.torveria.duapp.photoviewer.scaleView.ScalePhotoDialogFragment;

public final class PhotoViewerClickListener implements View.OnClickListener {
    public final View.OnCreateContextMenuListener listener;
    public final int clickType;

    public PhotoViewerClickListener(View.OnCreateContextMenuListener listener, int clickType) {
        this.clickType = clickType;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                AppUpdateReminderDialog dialog = (AppUpdateReminderDialog) listener;
                View.OnClickListener negativeClickListener = dialog.negativeClickListener;
                if (negativeClickListener != null) {
                    negativeClickListener.onClick(v);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 1: {
                RepaymentMinActivity activity = (RepaymentMinActivity) listener;
                // Runs the activity's own back handling, including any override it defines.
                activity.onBackPressed();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            default: {
                ScalePhotoDialogFragment fragment = (ScalePhotoDialogFragment) listener;
                // Page 0 stays where it is and page 2 goes to 1, so the index never drops below
                // zero.
                if (fragment.getCurrentPage() > 0) {
                    fragment.binding.pvPhotoViewPager.setCurrentItem(fragment.getCurrentPage() - 1);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}

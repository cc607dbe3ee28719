/*
 * Routes clicks for three fragment-based screens by clickType. A value of 0 closes an
 * AppUpdateReminderNewDialog, and 1 passes a BidRiskDialog's tip text to its input callback. Any
 * other value asks an FsUploadIdFragment to show its pick dialog with argument 0. The fragment
 * must be the class its clickType expects, or the cast throws. Every branch reports the click to
 * Sensors Data.
 */
package com.torveria.duapp.common.helper.update.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog.BidRiskDialog;
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsUploadIdFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int clickType;

    public FragmentClickListener(Fragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                AppUpdateReminderNewDialog dialog = (AppUpdateReminderNewDialog) fragment;
                View.OnClickListener closeClickListener = dialog.closeClickListener;
                if (closeClickListener != null) {
                    closeClickListener.onClick(v);
                }
                ((AppUpdateReminderNewDialog)fragment).dismissAllowingStateLoss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 1: {
                BidRiskDialog dialog = (BidRiskDialog) fragment;
                if (dialog.getOnInput() != null) {
                    // The text is read from contentTip at click time, so the callback gets what
                    // the view holds at that moment.
                    dialog.getOnInput().invoke(dialog.binding.contentTip.getText().toString());
                }
                ((BidRiskDialog) fragment).dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            default: {
                ((FsUploadIdFragment) fragment).showPickDialog(0);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}

/*
 * Handles four click cases by clickType. A value of 0 runs an AppUpdateDownloadNewDialog's
 * negative listener and closes the dialog. A value of 1 toggles the selected state of a
 * DuScanCodeFragmentImpl's thumbnail, and 2 deletes the photo in an FsIdCardPhotoPreviewActivity.
 * Any other value marks a LogisticsProductModel as selected. The target must match the class its
 * clickType expects. Each case reports the click to Sensors Data.
 */
package com.torveria.duapp.common.helper.update.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.libs.seller_homes.scan.view.DuScanCodeFragmentImpl;
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardPhotoPreviewActivity;
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsProductModel;

public final class ScanCodeClickListener implements View.OnClickListener {
    public final Object target;
    public final int clickType;

    public ScanCodeClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                AppUpdateDownloadNewDialog dialog = (AppUpdateDownloadNewDialog) target;
                View.OnClickListener negativeListener = dialog.negativeListener;
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                // The dialog closes even when no negative listener is set.
                dialog.dismissAllowingStateLoss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 1: {
                DuScanCodeFragmentImpl fragment = (DuScanCodeFragmentImpl) target;

                // Each click flips the current state, from unselected to selected and back.
                fragment.binding.thumbnailImage.setSelected(!fragment.binding.thumbnailImage.isSelected());

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 2: {
                FsIdCardPhotoPreviewActivity activity = (FsIdCardPhotoPreviewActivity) target;

                activity.deletePhoto();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            default: {
                // Only an unselected view selects the model, so repeated clicks on a selected row
                // change nothing.
                if (!v.isSelected()) {
                    LogisticsProductModel model = (LogisticsProductModel) target;
                    model.setSelected(Boolean.TRUE);

                    model.getOnItemSelectListener();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}

/*
 * Handles three click cases by clickType. A value of 0 runs an AppUpdateDownloadNewDialog's
 * positive listener and closes the dialog, and 1 starts a storage-permission request from an
 * FsIdCardPhotoPreviewActivity. Any other value marks an ExpressCompanyModel as selected. The
 * Object target is cast to the class its clickType expects, so a mismatched pair throws
 * ClassCastException. Each case ends with a Sensors Data click report.
 */
package com.torveria.duapp.common.helper.update.dialog;

import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.libs.animation.vap.VapDispatchRunnable;
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardPhotoPreviewActivity;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerPermissionsUtil;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerStoragePermissionType;
import com.torveria.duapp.modules.seller_order.module.delivery.model.ExpressCompanyModel;

public final class PermissionClickListener implements View.OnClickListener {
    public final Object target;
    public final int clickType;

    public PermissionClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                AppUpdateDownloadNewDialog dialog = (AppUpdateDownloadNewDialog) target;
                View.OnClickListener positiveListener = dialog.positiveListener;
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                // The dialog closes after the positive listener runs, whether or not a listener
                // was set.
                dialog.dismissAllowingStateLoss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 1: {
                FsIdCardPhotoPreviewActivity activity = (FsIdCardPhotoPreviewActivity) target;

                // On API 30 and above the added request holds an empty array. On API 29 or below
                // it holds WRITE_EXTERNAL_STORAGE.
                ImagePickerPermissionsUtil pickerPermissionsUtil = new ImagePickerPermissionsUtil(activity);
                ImagePickerStoragePermissionType type = ImagePickerStoragePermissionType.MEDIA_ALL;
                // storage permission is only requested up to API 29
                pickerPermissionsUtil.addRequest(Build.VERSION.SDK_INT > 29 ? new String[0]
                        : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null);
                // The completion and flags are set before startRequests() is called, so the
                // request runs with them in place.
                pickerPermissionsUtil.completion = new VapDispatchRunnable(activity, 1);
                pickerPermissionsUtil.showSettingsDialog = true;
                pickerPermissionsUtil.onSettingsConfirmed = null;
                pickerPermissionsUtil.startRequests();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            default: {
                // A view that is already selected leaves the model untouched, so repeat clicks do
                // not select it again.
                if (!v.isSelected()) {
                    ExpressCompanyModel model = (ExpressCompanyModel) target;
                    model.setSelected(Boolean.TRUE);

                    model.getOnItemSelectListener();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}

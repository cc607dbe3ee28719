/*
 * Handles a tap on the permission tip banner. It gathers the user-selected and the image and video
 * storage permission names into one array. It then has ImagePickerPermissionsUtil request them for
 * the host activity. When the request flow completes, the completion runnable refreshes the tip
 * banner and reloads the grid. The runnable passed with the request can reload images earlier.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerPermissionsUtil;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerStoragePermissionType;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerStoragePermissions;

import java.util.ArrayList;
import java.util.Arrays;

public class ImagePickerFragment$9 implements View.OnClickListener {
    public final ImagePickerFragment fragment;

    public ImagePickerFragment$9(ImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The order is user-selected permissions first, then the image and video media
        // permissions.
        ArrayList<String> names = new ArrayList<>();
        names.addAll(Arrays.asList(ImagePickerStoragePermissions.PermissionLists.userSelectedPermissions()));
        names.addAll(Arrays.asList(ImagePickerStoragePermissions.PermissionLists.mediaPermissions(
                ImagePickerStoragePermissionType.MEDIA_IMAGES,
                ImagePickerStoragePermissionType.MEDIA_VIDEO
        )));
        String[] permissions = new String[names.size()];
        names.toArray(permissions);

        FragmentActivity activity = fragment.getActivity();
        // No request starts for a detached or finishing activity, but the click is still reported.
        if (activity != null && !activity.isFinishing()) {
            ImagePickerPermissionsUtil permissionsUtil = new ImagePickerPermissionsUtil(activity);
            permissionsUtil.addRequest(permissions, new Runnable() {
                @Override
                public final void run() {
                    // When the settings-dialog check passes, the dialog flag is cleared for this
                    // request and images load with whatever access is currently granted.
                    if (ImagePickerStoragePermissions.shouldShowSettingsDialog(activity)) {
                        permissionsUtil.showSettingsDialog = false;
                        fragment.loadImages();
                    }
                }
            });
            permissionsUtil.completion = new Runnable() {
                @Override
                public final void run() {
                    fragment.updateGalleryTips();
                    fragment.loadImages();
                }
            };
            // These options are set after addRequest and before startRequests. The settings dialog
            // starts enabled, and only the request callback can clear it.
            permissionsUtil.showSettingsDialog = true;
            permissionsUtil.onSettingsConfirmed = null;
            permissionsUtil.startRequests();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

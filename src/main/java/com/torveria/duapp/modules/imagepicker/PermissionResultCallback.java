/*
 * Runs as a three-argument callback after a permission request and ignores all three arguments. It
 * rechecks the image and video media permissions on the activity itself. When that check passes,
 * it clears the utility's showSettingsDialog flag and opens the picker fragment. It always returns
 * null.
 */
package com.torveria.duapp.modules.imagepicker;

import com.torveria.duapp.modules.imagepicker.helper.ImagePickerPermissionsUtil;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerStoragePermissionType;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerStoragePermissions;

import kotlin.jvm.functions.Function3;

public final class PermissionResultCallback implements Function3 {
    public final ImagePickerActivity activity;
    public final ImagePickerPermissionsUtil permissionsUtil;

    public PermissionResultCallback(ImagePickerActivity imagePickerActivity, ImagePickerPermissionsUtil imagePickerPermissionsUtil) {
        this.activity = imagePickerActivity;
        this.permissionsUtil = imagePickerPermissionsUtil;
    }

    @Override
    public final Object invoke(Object util, Object permission, Object granted) {
        ImagePickerActivity imagePickerActivity = this.activity;
        // Opens the picker once the media permission has been granted.
        if (ImagePickerStoragePermissions.hasMediaPermissions(imagePickerActivity,
                ImagePickerStoragePermissionType.MEDIA_IMAGES, ImagePickerStoragePermissionType.MEDIA_VIDEO)) {
            // Clears the flag on the shared utility instance before the picker opens, so later
            // reads of it see false.
            this.permissionsUtil.showSettingsDialog = false;
            int unsetCode = ImagePickerActivity.UNSET_CODE;
            imagePickerActivity.openImagePickerFragment();
        }
        return null;
    }
}

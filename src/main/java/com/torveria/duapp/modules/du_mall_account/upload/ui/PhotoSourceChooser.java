/*
 * Handles the choice made in a bottom list dialog for one ID card photo slot, identified by
 * source. Index 1 opens a gallery picker for a single image. Index 0 requests the camera
 * permission and sets OpenIdCardCameraTask as the completion action. Any other index does nothing
 * beyond dismissing the dialog.
 */
package com.torveria.duapp.modules.du_mall_account.upload.ui;

import com.torveria.duapp.common.dialog.BottomListDialog;
import com.torveria.duapp.common.utils.RxPermissionsHelper;
import com.torveria.duapp.modules.imagepicker.enums.MediaModel;
import com.torveria.duapp.modules.imagepicker.helper.ImagePicker;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerBuilder;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;

public final class PhotoSourceChooser extends BottomListDialog.NoOpItemClickListener {
    public final UploadIdCardFragment fragment;
    public final BottomListDialog dialog;
    public final int source;

    public PhotoSourceChooser(UploadIdCardFragment uploadIdCardFragment, BottomListDialog bottomListDialog, int i) {
        this.fragment = uploadIdCardFragment;
        this.dialog = bottomListDialog;
        this.source = i;
    }

    @Override
    public final void onItemClick(int i) {
        // The dialog is dismissed first, so it closes even when the fragment turns out to be
        // detached and the method returns early.
        this.dialog.dismiss();
        int i2 = UploadIdCardFragment.DEFAULT_TYPE;
        UploadIdCardFragment uploadIdCardFragment = this.fragment;
        // Both paths need a host activity.
        if (uploadIdCardFragment.getActivity() == null) {
            return;
        }
        int i3 = this.source;
        if (i == 1) {
            // The slot is recorded before the picker starts, so the returned image can be matched
            // to it. The camera path instead carries the slot inside the task.
            uploadIdCardFragment.pendingImagePosition = i3;
            ImagePickerBuilder builder = new ImagePicker(uploadIdCardFragment.getActivity(), uploadIdCardFragment).newBuilder();
            SelectionSpec spec = builder.selectionSpec;
            // Limits the picker to one image, opened in gallery mode.
            spec.isPickSingle = true;
            spec.openMediaModel = MediaModel.GALLERY;
            builder.start();
        } else if (i == 0) {
            RxPermissionsHelper rxPermissionsHelper = new RxPermissionsHelper(uploadIdCardFragment.requireActivity());
            rxPermissionsHelper.addPermission(null, "android.permission.CAMERA");
            rxPermissionsHelper.onComplete = new OpenIdCardCameraTask(uploadIdCardFragment, i3);
            // When the permission is denied, the helper is set to open the app settings, with no
            // extra settings callback.
            rxPermissionsHelper.openSettingsOnDenied = true;
            rxPermissionsHelper.settingsCallback = null;
            rxPermissionsHelper.requestAll();
        }
    }
}

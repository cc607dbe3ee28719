/*
 * Handles the choice made in the bottom image-source dialog of the bank-card OCR flow, dismissing
 * the dialog first. Item 0 opens the ID-card camera after a camera permission request. Item 1
 * opens the image picker in gallery mode, limited to one image. Both start through launchers
 * stored in BankCardOcrContext, so results return to whoever registered those launchers.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog;
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardCameraActivity;
import com.torveria.duapp.modules.imagepicker.ImagePickerActivity;
import com.torveria.duapp.modules.imagepicker.enums.MediaModel;
import com.torveria.duapp.modules.imagepicker.helper.ImagePicker;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerBuilder;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerPermissionsUtil;

public final class ImageSourceDialogListener extends FsBottomListDialog.EmptyItemClickListener {
   
   public final FsBottomListDialog dialog;
   
   public final BankCardOcrContext state;
   
   public ImageSourceDialogListener(FsBottomListDialog dialog, BankCardOcrContext ctx) {
      this.dialog = dialog;
      this.state = ctx;
   }
   
   @Override
   public final void onItemSelected(int position) {
      this.dialog.dismiss();
      BankCardOcrContext ctx = this.state;
      FragmentActivity activity = ctx.activity;
      // Any position other than 0 or 1 only dismisses the dialog.
      switch (position) {
         case 0:
            // The camera activity is launched from the permission helper's completion callback,
            // not directly. startRequests comes last, after completion and the settings flags are
            // configured.
            ImagePickerPermissionsUtil util = new ImagePickerPermissionsUtil(ctx.activity);
            util.addCameraRequest(null);
            // Once allowed, the ID-card camera opens; it hands back the photo's "path" to the
            // camera launcher.
            util.completion = () -> ctx.cameraLauncher.launch(new Intent(ctx.activity, FsIdCardCameraActivity.class));
            util.showSettingsDialog = true;
            util.onSettingsConfirmed = null;
            util.startRequests();
            break;
         case 1:
            ImagePickerBuilder builder = ImagePicker.with(ctx.activity).newBuilder();
            MediaModel model = MediaModel.GALLERY;
            builder.selectionSpec.openMediaModel = model;
            builder.setMaxCount(1);
            builder.selectionSpec.pickerTipsConfig = null;
            ActivityResultLauncher<Intent> launcher = null;
            ActivityResultLauncher<Intent> galleryLauncher = ctx.galleryLauncher;
            if (galleryLauncher != null) {
               launcher = galleryLauncher;
            }
            launcher.launch(new Intent(activity, ImagePickerActivity.class));
            // Called right after launch, overridePendingTransition sets the picker's enter
            // animation, and 0 means no exit animation.
            activity.overridePendingTransition(2130772052, 0);
      }
   }
}

/*
 * Picker callback that starts the upload of a chosen bank-card image. It takes the first selected
 * path and shows a loading dialog, storing it in the shared BankCardOcrContext so
 * BankCardUploadCallback can dismiss it later. It then uploads the file through
 * FsUploadIdImageHelper. A picker error shows a toast from a string resource.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.modules.financialstagesdk.upload.helper.FsUploadIdImageHelper;

import app.xmp.UploadCallback;
import app.resource.ResourceStrings;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class IdImageSelectListener implements UploadCallback {
   
   public final BankCardOcrContext state;
   
   public IdImageSelectListener(BankCardOcrContext state) {
      this.state = state;
   }
   
   @Override
   public final void onError(@Nullable Throwable throwable) {
      ToastUtils.showToast(ResourceStrings.getString(2131755578));
   }
   
   @Override
   public final void onStart() {
   }
   
   @Override
   public final void onSuccess(@Nullable ArrayList imagePaths) {
      // An empty selection returns before any loading dialog is shown, so no dialog is left open.
      if (imagePaths.isEmpty()) {
         return;
      }
      
      String imagePath = (String) imagePaths.get(0);
      BankCardOcrContext ctx = this.state;
      FragmentActivity activity = ctx.activity;
      ctx.loadingDialog = CommonDialogs.showDefaultLoading(activity);
      BankCardUploadCallback callback = new BankCardUploadCallback(ctx);
      FsUploadIdImageHelper helper = new FsUploadIdImageHelper(activity, activity, callback);
      helper.uploadIdImage(imagePath);
   }
}

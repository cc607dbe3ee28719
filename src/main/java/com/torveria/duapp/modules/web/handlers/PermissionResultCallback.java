/*
 * Upload result callback for ImagePickerHandler; both outcomes move to the main thread through
 * DuThreadPool.mainHandler. A failure only closes the dialog for the stored context. A success
 * posts a PermissionDialogRunnable carrying the context, the handler, the returned message and the
 * stored request code.
 */
package com.torveria.duapp.modules.web.handlers;

import android.content.Context;

import com.torveria.duapp.common.dialog.commondialog.CommonDialogs;

import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.libs.seller_rn.utils.FileUploadCallback;

import org.jetbrains.annotations.NotNull;

public final class PermissionResultCallback implements FileUploadCallback {
  public final Context context;
  public final ImagePickerHandler controller;
  public final int requestCode;

  public PermissionResultCallback(Context context, ImagePickerHandler controller, int requestCode) {
    this.context = context;
    this.controller = controller;
    this.requestCode = requestCode;
  }

  /**
   * The code and message are ignored; the upload's progress dialog is closed on the main thread.
   */
  @Override
  public final void onFailed(int code, @NotNull String message) {
    final Context dialogContext = this.context;
    DuThreadPool.mainHandler.post(() -> CommonDialogs.dismissCommonDialog(dialogContext));
  }

  @Override
  public final void onSuccess(@NotNull String message) {
    // The dialog is closed inside the posted runnable, so on success the close happens just before
    // the handler is notified.
    DuThreadPool.mainHandler.post(new PermissionDialogRunnable(
            this.context,
            this.controller,
            message,
            this.requestCode));
  }
}

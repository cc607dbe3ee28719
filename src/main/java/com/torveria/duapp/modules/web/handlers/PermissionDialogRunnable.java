/*
 * Carries the context, picker handler, upload message and request code that
 * PermissionResultCallback.onSuccess posts to the main thread, where run uses them to finish the
 * upload flow.
 */
package com.torveria.duapp.modules.web.handlers;

import android.content.Context;

import com.torveria.duapp.common.dialog.commondialog.CommonDialogs;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PermissionDialogRunnable implements Runnable {
  public final Context context;
  public final ImagePickerHandler controller;
  public final String message;
  public final int code;

  public PermissionDialogRunnable(Context context, ImagePickerHandler controller, String message, int code) {
    this.context = context;
    this.controller = controller;
    this.message = message;
    this.code = code;
  }

  /**
   * Closes the upload's progress dialog first, then passes the message as a one-item list with the code.
   */
  @Override
  public final void run() {
    CommonDialogs.dismissCommonDialog(this.context);
    List<String> permissions = CollectionsKt.listOf(this.message);
    // notifyUploadSuccess is static, so the handler instance is passed in explicitly.
    ImagePickerHandler.notifyUploadSuccess(this.controller, permissions, this.code);
  }
}

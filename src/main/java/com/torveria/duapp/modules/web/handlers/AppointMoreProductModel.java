package com.torveria.duapp.modules.web.handlers;

import android.content.Context;

import com.torveria.duapp.common.dialog.commondialog.CommonDialogs;

import java.util.List;

/**
 * Main-thread step after every image of a batch is uploaded: does what PermissionDialogRunnable
 * does for one url, for the whole list of urls, in upload order.
 */
public final class AppointMoreProductModel implements Runnable {
  public final Context context;
  public final ImagePickerHandler controller;
  public final List<String> results;
  public final int code;

  public AppointMoreProductModel(Context context, ImagePickerHandler controller, List<String> results, int code) {
    this.context = context;
    this.controller = controller;
    this.results = results;
    this.code = code;
  }

  @Override
  public final void run() {
    CommonDialogs.dismissCommonDialog(this.context);
    ImagePickerHandler.notifyUploadSuccess(this.controller, this.results, this.code);
  }
}

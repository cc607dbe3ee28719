/*
 * Posts work for the stored context, ImagePickerHandler and request code to the main thread
 * through DuThreadPool.mainHandler. showDialog posts a MultiTaskRunnable built from the context
 * and the value 3. requestPermissions posts an AppointMoreProductModel with the context, the
 * handler, the permissions not yet granted and the request code.
 */
package com.torveria.duapp.modules.web.handlers;

import android.content.Context;

import com.torveria.duapp.common.extension.MultiTaskRunnable;
import com.torveria.duapp.common.helper.DuThreadPool;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class WebDialogHelper {
  public final Context context;
  public final ImagePickerHandler controller;
  public final int requestCode;

  public WebDialogHelper(Context context, ImagePickerHandler controller, int requestCode) {
    this.context = context;
    this.controller = controller;
    this.requestCode = requestCode;
  }

  public final void showDialog() {
    DuThreadPool.mainHandler.post(new MultiTaskRunnable(this.context, 3));
  }

  public final void requestPermissions(@NotNull List<String> notGrantedPermissions) {
    DuThreadPool.mainHandler.post(new AppointMoreProductModel(this.context, this.controller, notGrantedPermissions, this.requestCode));
  }
}

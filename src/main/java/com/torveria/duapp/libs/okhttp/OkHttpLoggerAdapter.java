package com.torveria.duapp.libs.okhttp;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Serves both as a dialog button listener (CommonDialog is a CommonDialog2) and as an HTTP logging
 * sink.
 */
public final class OkHttpLoggerAdapter implements CommonDialog2.CommonDialogButtonListener, HttpLoggingInterceptor.Logger {
   public static StringBuilder newStringBuilder(String prefix, String first, String second, String third, boolean flag) {
      // The flag is appended right after prefix. For example, ("a","b","c","d",true) gives
      // "atruebcd".
      return new StringBuilder(prefix).append(flag).append(first).append(second).append(third);
   }

   /** As the ok button of a common dialog (CommonDialogs.showDialog): closes it. */
   @Override
   public void onClick(CommonDialog2 dialog) {
      dialog.dismiss();
   }

   @Override
   public void log(String message) {
      // OkHttp's default sink: the platform log.
      HttpLoggingInterceptor.Logger.DEFAULT.log(message);
   }
}

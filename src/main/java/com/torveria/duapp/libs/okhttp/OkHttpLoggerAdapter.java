package com.torveria.duapp.libs.okhttp;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Serves both as a dialog click listener and as an HTTP logging sink.
 */
public final class OkHttpLoggerAdapter implements CommonDialog.OnClickListener, HttpLoggingInterceptor.Logger {
   public static StringBuilder newStringBuilder(String prefix, String first, String second, String third, boolean flag) {
      // The flag is appended right after prefix. For example, ("a","b","c","d",true) gives
      // "atruebcd".
      return new StringBuilder(prefix).append(flag).append(first).append(second).append(third);
   }

   @Override
   public void onClick(CommonDialog dialog) {
      dialog.dismiss();
   }

   @Override
   public void log(String message) {
      okhttp3.logging.a_2.a(message);
   }
}

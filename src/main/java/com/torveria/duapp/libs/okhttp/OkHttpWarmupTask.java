/*
 * Requests OkHttpCore's client builders for api and then image, discarding the results. If a
 * request throws, the remaining one is skipped and the error is logged.
 */
package com.torveria.duapp.libs.okhttp;

import com.torveria.duapp.libs.okhttp.events.OkHttpLogger;

public final class OkHttpWarmupTask implements Runnable {
   @Override
   public final void run() {
      try {
         OkHttpCore core = OkHttpCore.INSTANCE;
         core.getClientBuilder("api");
         core.getClientBuilder("image");
      } catch (Throwable e) {
         OkHttpLogger.logError("OkHttpCore", "init core builder error", e);
      }

   }
}

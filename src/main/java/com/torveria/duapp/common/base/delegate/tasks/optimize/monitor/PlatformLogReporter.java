/*
 * Forwards log-client errors and server-error maps to BM app reporting under two fixed event
 * names; DataCollectTask installs it as JalneNixConfig.noOpErrorListener.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import com.torveria.duapp.libs.bpm.BM;

import jalnenix.LogErrorListener;

import java.util.HashMap;

public final class PlatformLogReporter implements LogErrorListener {

  @Override
  public final void onError(Exception exc) {
    BM.app().logError("app_du_platform_log_error", exc);
  }

  @Override
  public final void onLog(HashMap hashMap) {
    BM.app().log("app_du_platform_log_server_error", hashMap);
  }
}

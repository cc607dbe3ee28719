/*
 * HttpCallback posts this to the main thread after a network failure or an unsuccessful status; it
 * logs the message prefixed with "error: " under the ImageByteDiagnosis tag.
 */
package app.http;

import app.log2.AppLogger;

import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.DefaultTaskAdapter;

public final class ErrorRunnable implements Runnable {
  public final HttpUtils.ResponseListener listener;
  public final String message;
  public ErrorRunnable(DefaultTaskAdapter listener, String message) { this.listener = listener; this.message = message; }

  @Override
  public final void run() {
    DefaultTaskAdapter bean = (DefaultTaskAdapter) listener;
    String msg = this.message;
    bean.getClass();

    AppLogger.tag("ImageByteDiagnosis").error("error: "+msg);
  }
}

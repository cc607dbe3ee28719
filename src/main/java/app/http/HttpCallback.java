/*
 * Receives OkHttp call results on OkHttp's own threads and moves them to the main thread through
 * HttpUtils.mainHandler. A response whose status is in the 2xx range has its body read as a string
 * and posted in a SuccessRunnable. A network failure or any other status posts an ErrorRunnable
 * carrying the exception message or the status message, so logging always happens on the main
 * thread.
 */
package app.http;

import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.DefaultTaskAdapter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class HttpCallback implements Callback {
  public final HttpUtils handler;
  public final HttpUtils.ResponseListener listener;
  public HttpCallback(HttpUtils handler, DefaultTaskAdapter listener) { this.handler = handler; this.listener = listener;
  }

  @Override
  public final void onFailure(Call call, IOException exception) {
    HttpUtils handler = HttpCallback.this.handler;
    HttpUtils.ResponseListener listener3 = listener;

    String message = exception.getMessage();

    DefaultTaskAdapter listener2 = (DefaultTaskAdapter)listener3;

    handler.mainHandler.post(new ErrorRunnable(listener2, message));

    exception.printStackTrace();
  }

  @Override
  public final void onResponse(Call call, Response response) throws IOException {
    if (response.isSuccessful()) {
      // string() reads the whole body and closes it, so this branch needs no explicit close.
      String json =response.body().string();

      HttpUtils handler = HttpCallback.this.handler;
      HttpUtils.ResponseListener listener3 =  listener;
      // With no listener nothing is posted and the body text is dropped.
      if (listener3 != null) {
        DefaultTaskAdapter listener2 = (DefaultTaskAdapter)listener3;
        handler.mainHandler.post(new SuccessRunnable(listener2, json));
      } else {
        handler.getClass();
      }
    } else {
      String message = response.message();
      // The status message is taken first, then the response is released because its body is never
      // read here.
      response.close();

      HttpUtils handler = HttpCallback.this.handler;
      HttpUtils.ResponseListener listener3 = listener;

      DefaultTaskAdapter listener2 = (DefaultTaskAdapter)listener3;

      handler.mainHandler.post(new ErrorRunnable(listener2, message));
    }
  }
}

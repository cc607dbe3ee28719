/*
 * Adapts OkHttp's Callback to HttpClientHolder.ResponseListener, passing the same call to failed
 * on failure and to success on response. An IOException thrown by success propagates back to
 * OkHttp.
 */
package net.melsatia;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallbackAdapter implements Callback {
    public final HttpClientHolder.ResponseListener listener;

    public CallbackAdapter(HttpClientHolder.ResponseListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onFailure(Call call, IOException e) {
     this.listener.failed(call, e);
   }

   @Override
   public final void onResponse(Call call, Response response) throws IOException {
     this.listener.success(call, response);
   }
}

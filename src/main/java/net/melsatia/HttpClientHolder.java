/*
 * Holds a shared OkHttpClient slot, a static instance field with a lock object, and an empty byte
 * array. It also defines the listener interface that CallbackAdapter forwards OkHttp results to.
 */
package net.melsatia;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class HttpClientHolder {
   public static HttpClientHolder instance = null;
   public static final Object LOCK = new Object();
   public static final byte[] EMPTY_BYTES;
   public OkHttpClient client;

   static {
      MediaType.parse("application/json; charset=utf-8");
      EMPTY_BYTES = new byte[0];
   }

   public interface ResponseListener {

      void failed(Call call, IOException e);

      /**
       * The response passed here may be null, and the implementation may throw IOException.
       */
      void success(Call call, @Nullable Response response) throws IOException;
   }
}

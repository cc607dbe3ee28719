/*
 * Immutable pair of a method name and its arguments as received over a method channel. getArgument
 * reads one keyed value when the arguments are a Map or a JSONObject.
 */
package app.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import org.json.JSONObject;

public final class MethodCall {
   @NonNull
   public final String method;
   @Nullable
   public final Object arguments;

   public MethodCall(@NonNull String method, @Nullable Object arguments) {
      this.method = method;
      this.arguments = arguments;
   }

   
   @kotlin.Deprecated(
   	message = "该方法不安全，已废弃。请参考 Extensions.kt中提供的扩展方法"
   )
   @Nullable
   public final <T> T getArgument(@NonNull String key) {
      // Null arguments give null, and a missing key also gives null. Any type other than Map or
      // JSONObject throws ClassCastException. The cast to T is unchecked, so a wrong type only
      // fails at the caller.
      Object arguments = this.arguments;
      T result;
      if (arguments == null) {
         result = null;
      } else {
         if (arguments instanceof Map) {
            return (T)((Map)arguments).get(key);
         }

         if (!(arguments instanceof JSONObject)) {
            throw new ClassCastException();
         }

         result = (T)((JSONObject)arguments).opt(key);
      }

      return result;
   }
}

/*
 * Converts between JSON values and byte buffers, using StringCodec for the charset and the final
 * byte encoding. decode parses the buffer's remaining bytes as exactly one JSON value, and encode
 * wraps a Java object with JSONObject.wrap before serialising it.
 */
package app.channel;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonCodec {

   @Nullable
   public static Object decode(@Nullable ByteBuffer data) {
      if (data == null) {
         return null;
      }
      
      try {
         int remaining = data.remaining();
         byte[] bytes;
         int offset;
         // Array-backed buffers are read straight from their backing array without copying. Other
         // buffers are copied out, which advances their position.
         if (data.hasArray()) {
            bytes = data.array();
            offset = data.arrayOffset();
         } else {
            bytes = new byte[remaining];
            data.get(bytes);
            offset = 0;
         }

         String json = new String(bytes, offset, remaining, StringCodec.charset);
         JSONTokener tokener = new JSONTokener(json);
         Object value = tokener.nextValue();
         // Characters left after the first value, as in "1 2", make more() true, so the input is
         // rejected like a parse error.
         if (!tokener.more()) {
            return value;
         }

         throw new IllegalArgumentException("Invalid JSON");
      } catch (JSONException e) {
         throw new IllegalArgumentException("Invalid JSON", e);
      }
   }

   @Nullable
   public static ByteBuffer encode(@Nullable Object data) {
      if (data == null) {
         return null;
      }

      Object converted = JSONObject.wrap(data);
      String json;
      // A plain string is quoted so the output is a JSON string literal: abc becomes "abc" rather
      // than the bare text.
      if (converted instanceof String) {
         json = JSONObject.quote((String)converted);
      } else {
         json = converted.toString();
      }

      return StringCodec.encode(json);
   }
}

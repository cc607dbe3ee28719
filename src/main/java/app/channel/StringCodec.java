/*
 * Encodes strings as UTF-8 bytes in a newly allocated direct ByteBuffer and returns null for null
 * input.
 */
package app.channel;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class StringCodec {
    public StringCodec() {
    }
    public static final Charset charset = StandardCharsets.UTF_8;
    @Nullable
    public static ByteBuffer encode(@Nullable String message) {
        if (message == null) {
            return null;
        } else {
            byte[] bytes = message.getBytes(charset);
            ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
            // The buffer is not flipped, so it comes back with position equal to its limit;
            // "héllo" gives 6 bytes because é takes two.
            buffer.put(bytes);
            return buffer;
        }
    }
    public static final StringCodec INSTANCE = new StringCodec();
}

/*
 * Encodes outgoing frames: a 4-byte header, then the payload length as a 4-byte big-endian
 * integer, then the payload. Audio frames carry raw PCM with message type 2. The stop frame
 * carries the UTF-8 JSON {"cmd":"finish"} with type 3 and the JSON flag set.
 */
package com.torveria.duapp.libs.duSpeechRecognizer;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessageBuilder {
    @Nullable
    public final byte[] buildAudio(@NotNull byte[] pcm) {
        // Empty input yields no frame, so callers must handle null.
        if (pcm.length == 0) return null;

        byte[] header = buildHeader(2, false);
        int length = pcm.length;
        // Big-endian length: 1000 bytes becomes 00 00 03 E8.
        byte[] size = {
                (byte) ((length >>> 24) & 0xFF),
                (byte) ((length >>> 16) & 0xFF),
                (byte) ((length >>> 8) & 0xFF),
                (byte) (length & 0xFF)
        };
        byte[] frame = new byte[header.length + size.length + pcm.length];
        System.arraycopy(header, 0, frame, 0, header.length);
        System.arraycopy(size, 0, frame, header.length, size.length);
        System.arraycopy(pcm, 0, frame, header.length + size.length, pcm.length);
        return frame;
    }

    @NotNull
    public final byte[] buildStop() {
        try {
            JSONObject payload = new JSONObject();
            payload.put("cmd", "finish");
            byte[] data = payload.toString().getBytes(Charsets.UTF_8);
            byte[] header = buildHeader(3, true);
            int length = data.length;
            byte[] size = {
                    (byte) ((length >>> 24) & 0xFF),
                    (byte) ((length >>> 16) & 0xFF),
                    (byte) ((length >>> 8) & 0xFF),
                    (byte) (length & 0xFF)
            };
            byte[] frame = new byte[header.length + size.length + data.length];
            System.arraycopy(header, 0, frame, 0, header.length);
            System.arraycopy(size, 0, frame, header.length, size.length);
            System.arraycopy(data, 0, frame, header.length + size.length, data.length);
            return frame;
        } catch (JSONException e) {
            // sneakyThrow always throws; the throw keyword only lets the compiler treat this
            // branch as ending.
            throw sneakyThrow(e);
        }
    }

    private static byte[] buildHeader(int messageType, boolean jsonPayload) {
        byte header0 = (byte) ((0b0001 << 4) | 0x01);
        // The type goes in the high nibble, masked to 4 bits, so type 2 gives 0x20 and type 3
        // gives 0x30. The next byte is 0x10 for JSON payloads and 0x00 otherwise.
        byte header1 = (byte) ((messageType & 0x0F) << 4);
        byte header2 = (byte) (((jsonPayload ? 1 : 0) & 0x0F) << 4);
        byte header3 = 0;
        return new byte[]{header0, header1, header2, header3};
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

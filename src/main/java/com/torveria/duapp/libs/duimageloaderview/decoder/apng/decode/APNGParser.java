package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

import java.io.IOException;
import java.util.Arrays;

/**
 * Tells an animated PNG from a still one: a PNG signature followed by an acTL chunk before the
 * first IDAT.
 */
public final class APNGParser {

    private APNGParser() {
    }

    /** Reads the stream from its start; any read error or other format gives false. */
    public static boolean isAPNG(PositionInputStream stream) {
        try {
            ApngStreamReader reader = new ApngStreamReader(stream);
            byte[] signature = new byte[ApngFrame.PNG_SIGNATURE.length];
            if (reader.read(signature, 0, signature.length) != signature.length
                    || !Arrays.equals(signature, ApngFrame.PNG_SIGNATURE)) {
                return false;
            }
            while (reader.available() > 0) {
                int length = reader.readIntBE();
                int type = reader.readIntLE();
                if (type == ActlChunk.ACTL_TYPE) {
                    return true;
                }
                if (type == ImageDataChunk.IDAT_TYPE || type == IendChunk.IEND_TYPE || length < 0) {
                    return false;
                }
                // The data and the 4-byte CRC.
                reader.skip(length + 4L);
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }
}

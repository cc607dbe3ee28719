/*
 * Reads APNG data from a PeekableInputStream. It reads 32-bit ints in either byte order and
 * compares four-character tags. Every read goes through one 4-byte scratch array per thread, which
 * FrameControlChunk also uses for its 2-byte reads, so those bytes are only valid until the next
 * read on the same thread.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

import android.text.TextUtils;

import java.io.IOException;

public final class ApngStreamReader extends DelegatingStream {
    public static final ThreadLocal<byte[]> scratchBuffer = new ThreadLocal<>();

    public ApngStreamReader(PeekableInputStream peekableInputStream) {
        this.delegate = peekableInputStream;
    }

    public static byte[] getScratchBytes() {
        // Created lazily on first use in each thread and reused afterwards, so reads do not
        // allocate.
        byte[] bytes = scratchBuffer.get();
        if (bytes == null) {
            bytes = new byte[4];
            scratchBuffer.set(bytes);
        }
        return bytes;
    }

    public final boolean matchesTag(String fourCc) throws IOException {
        // Null, empty or wrong-length tags return false without consuming any stream bytes.
        if (TextUtils.isEmpty(fourCc) || fourCc.length() != 4) {
            return false;
        }
        int readIntLE = readIntLE();
        for (int i = 0; i < 4; i++) {
            // Byte i of the little-endian value is the i-th byte read, so the tag is compared in
            // stream order.
            if (((readIntLE >> (i * 8)) & 255) != fourCc.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public final int readIntBE() throws IOException {
        byte[] scratchBytes = getScratchBytes();
        read(scratchBytes, 0, 4);
        // Example: bytes 00 00 01 02 give 258 here, and 0x02010000 from readIntLE.
        return (scratchBytes[3] & 255) | ((scratchBytes[0] & 255) << 24) | ((scratchBytes[1] & 255) << 16) | ((scratchBytes[2] & 255) << 8);
    }

    public final int readIntLE() throws IOException {
        byte[] scratchBytes = getScratchBytes();
        read(scratchBytes, 0, 4);
        return (scratchBytes[0] & 255) | ((scratchBytes[3] & 255) << 24) | ((scratchBytes[2] & 255) << 16) | ((scratchBytes[1] & 255) << 8);
    }
}

package app.exif2;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Byte-level reading for the image metadata parsers (ExifMetaReader, BoxParser, ExifC2paParser,
 * XmpWriteHelper): whole-buffer reads and skips on a stream, and fixed-width integers read from a
 * byte array at an offset (big-endian unless told otherwise, as ISO boxes and PNG chunks are).
 */
public final class BinaryReader {

    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};

    private BinaryReader() {
    }

    /** Reads until the buffer is full or the stream ends; returns the number of bytes read. */
    public static int readFully(InputStream in, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int n = in.read(buffer, total, buffer.length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total;
    }

    /** Skips up to count bytes; stops quietly where the stream ends. */
    public static void skip(InputStream in, long count) throws IOException {
        long left = count;
        while (left > 0) {
            long n = in.skip(left);
            if (n <= 0) {
                if (in.read() < 0) {
                    return;
                }
                n = 1;
            }
            left -= n;
        }
    }

    /** Skips exactly count bytes, or throws EOFException where the stream ends first. */
    public static void skipFully(InputStream in, long count) throws IOException {
        long left = count;
        while (left > 0) {
            long n = in.skip(left);
            if (n <= 0) {
                if (in.read() < 0) {
                    throw new EOFException("stream ended " + left + " bytes early");
                }
                n = 1;
            }
            left -= n;
        }
    }

    /** The big-endian 32-bit value at pos. */
    public static int readInt(int pos, byte[] data) {
        return readInt(pos, data, true);
    }

    public static int readInt(int pos, byte[] data, boolean bigEndian) {
        int b0 = data[pos] & 0xFF;
        int b1 = data[pos + 1] & 0xFF;
        int b2 = data[pos + 2] & 0xFF;
        int b3 = data[pos + 3] & 0xFF;
        return bigEndian ? (b0 << 24) | (b1 << 16) | (b2 << 8) | b3
                : (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
    }

    /** The big-endian 64-bit value at pos (an ISO box's large size). */
    public static long readLong(int pos, byte[] data) {
        return ((readInt(pos, data, true) & 0xFFFFFFFFL) << 32) | (readInt(pos + 4, data, true) & 0xFFFFFFFFL);
    }

    public static int readUnsignedShort(int pos, byte[] data, boolean bigEndian) {
        int b0 = data[pos] & 0xFF;
        int b1 = data[pos + 1] & 0xFF;
        return bigEndian ? (b0 << 8) | b1 : (b1 << 8) | b0;
    }

    /** The first four bytes as a big-endian value (a PNG chunk length). */
    public static int toInt(byte[] bytes) {
        return readInt(0, bytes, true);
    }

    /** Whether the eight bytes are the PNG file signature. */
    public static boolean isPngSignature(byte[] bytes) {
        if (bytes == null || bytes.length < PNG_SIGNATURE.length) {
            return false;
        }
        for (int i = 0; i < PNG_SIGNATURE.length; i++) {
            if (bytes[i] != PNG_SIGNATURE[i]) {
                return false;
            }
        }
        return true;
    }
}

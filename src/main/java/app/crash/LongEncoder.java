package app.crash;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

import util.hex.ByteWriter;

public final class LongEncoder {
    /** A supervisor job without a parent: one failed child does not cancel the scope's others. */
    public static CompletableJob createJob() {
        return SupervisorKt.SupervisorJob(null);
    }

    // Writes a header byte (type plus byte count) and then the value's high-order bytes, lowest of them first.
    public static void writeLongLittleEndian(ByteWriter byteWriter, int type, long value) {
        // Counting down to the lowest set bit drops trailing zero bytes. E.g. 0x1200000000000000
        // gives 7 bits, so one byte, 0x12.
        int significantBits = 64 - Long.numberOfTrailingZeros(value);
        // Zero has 64 trailing zeros; forcing one bit still writes a single 0x00 byte.
        if (significantBits == 0) {
            significantBits = 1;
        }
        int byteCount = (significantBits + 7) >> 3;
        // The arithmetic shift brings the kept top bytes down. Only byteCount bytes are written,
        // so sign-extended bits never reach the output.
        long remaining = value >> (64 - (byteCount << 3));
        // Count minus one (0 to 7) sits in bits 5 to 7, ORed with type.
        byteWriter.writeByte(type | ((byteCount - 1) << 5));
        while (byteCount > 0) {
            byteWriter.writeByte((byte) remaining);
            remaining >>= 8;
            byteCount--;
        }
    }

    // Writes a header byte (type plus byte count) and then the value's low-order bytes, lowest first.
    public static void writeLongBigEndian(ByteWriter byteWriter, int type, long value) {
        // E.g. 300 (0x12C) has 9 bits: header type|0x20, then 0x2C, 0x01. Negative values always
        // take eight bytes.
        int significantBits = 64 - Long.numberOfLeadingZeros(value);
        if (significantBits == 0) {
            significantBits = 1;
        }
        int byteCount = (significantBits + 7) >> 3;
        byteWriter.writeByte(type | ((byteCount - 1) << 5));
        long remaining = value;
        while (byteCount > 0) {
            byteWriter.writeByte((byte) remaining);
            remaining >>= 8;
            byteCount--;
        }
    }
}

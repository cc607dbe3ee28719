/*
 * Keeps a reference to the given array and records its full length; a null argument throws
 * NullPointerException when its length is read.
 */
package util.hex;

/**
 * Wraps a whole byte array together with its length.
 */
public final class ByteSlice {
    public final byte[] bytes;
    public final int length;

    public ByteSlice(byte[] bytes) {
        int length = bytes.length;
        if (length < 0) {
            throw new IllegalArgumentException("end < start");
        }
        if (length > bytes.length) {
            throw new IllegalArgumentException("end > bytes.length");
        } else {
            this.bytes = bytes;
            this.length = length;
        }
    }
}

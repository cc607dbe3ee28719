package util.hex;

import java.io.ByteArrayOutputStream;

/**
 * The output that the encoders (app.crash.LongEncoder, app.serial formats) write to: bytes in
 * order, a short as two bytes with the low byte first.
 */
public class ByteWriter {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeByte(int value) {
        out.write(value);
    }

    public void writeShort(int value) {
        out.write(value);
        out.write(value >> 8);
    }
}

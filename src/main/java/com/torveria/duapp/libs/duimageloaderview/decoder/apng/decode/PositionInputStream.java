/*
 * Wraps an in-memory stream so chunk parsers can ask how many bytes have been consumed. Each
 * reading or skipping method adds the amount it actually moved to a shared counter, and reset sets
 * the counter back to zero.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

/**
 * 输入流处理
 *
 */
public final class PositionInputStream extends FilterInputStream implements PeekableInputStream {

    /**
     * Bytes consumed since construction or since the last reset.
     */
    public int position;

    public PositionInputStream(ByteArrayInputStream byteArrayInputStream) {
        super(byteArrayInputStream);
        // Rewinds the byte array stream to its mark before any read, so counting starts from that
        // point.
        try {
            ((java.io.InputStream) byteArrayInputStream).reset();
        } catch (IOException e) {
        }
    }

    @Override
    public final int position() {
        return position;
    }

    @Override
    public final byte peek() throws IOException {
        // Consumes one byte through the single-byte read and advances the counter by one.
        final byte b = (byte) read();
        position++;
        return b;
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        final int amountReadOrError = super.read(buffer, byteOffset, byteCount);
        // At end of stream the read returns -1, and clamping keeps the counter from going
        // backwards.
        position += Math.max(0, amountReadOrError);
        return amountReadOrError;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        position = 0;
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        final long skipped = super.skip(byteCount);
        position += skipped;
        return skipped;
    }
}

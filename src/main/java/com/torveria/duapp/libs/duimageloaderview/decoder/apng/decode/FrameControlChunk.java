/*
 * Parses an APNG fcTL payload. It skips the first int, then reads width, height and x and y
 * offsets as big-endian ints. Two 16-bit big-endian delay values follow, and dispose and blend
 * bytes come last. ApngFrame's constructor copies these values and turns the two delays into a
 * duration in milliseconds.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

import java.io.IOException;

public final class FrameControlChunk extends Chunk {
    public static final int FCTL_TYPE = fourCcToInt("fcTL");
    public int width;
    public int height;
    public int xOffset;
    public int yOffset;
    public short delayNum;
    public short delayDen;
    public byte disposeOp;
    public byte blendOp;

    @Override
    public final void readData(ApngStreamReader streamReader) throws IOException {
        streamReader.readIntBE();
        this.width = streamReader.readIntBE();
        this.height = streamReader.readIntBE();
        this.xOffset = streamReader.readIntBE();
        this.yOffset = streamReader.readIntBE();
        byte[] scratchBytes = ApngStreamReader.getScratchBytes();
        streamReader.read(scratchBytes, 0, 2);
        // The high byte is sign-extended by the shift, but the short cast keeps only 16 bits.
        // Example: bytes 00 64 give 100.
        this.delayNum = (short) ((scratchBytes[0] << 8) | (scratchBytes[1] & 255));
        byte[] scratchBytes2 = ApngStreamReader.getScratchBytes();
        streamReader.read(scratchBytes2, 0, 2);
        this.delayDen = (short) ((scratchBytes2[0] << 8) | (scratchBytes2[1] & 255));
        PeekableInputStream peekableInputStream = streamReader.delegate;
        this.disposeOp = peekableInputStream.peek();
        this.blendOp = peekableInputStream.peek();
    }
}

/*
 * Holds a parsed PNG image header chunk: the canvas width and height plus its five raw trailing
 * bytes.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

import java.io.IOException;

public final class HeaderChunk extends Chunk {

    public static final int IHDR_TYPE = Chunk.fourCcToInt("IHDR");

    public int width;
    public int height;
    public final byte[] headerFlags = new byte[5];

    @Override
    public final void readData(ApngStreamReader stream) throws IOException {
        // Consumes thirteen bytes: two big-endian four-byte ints, then the five flag bytes.
        width = stream.readIntBE();
        height = stream.readIntBE();
        stream.read(headerFlags, 0, headerFlags.length);
    }
}

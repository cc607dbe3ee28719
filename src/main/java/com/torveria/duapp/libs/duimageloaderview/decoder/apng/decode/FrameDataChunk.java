/*
 * Marks an APNG fdAT chunk. readData consumes its leading 4-byte int; encodePng skips those bytes
 * through offset + 12 and length − 4.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

import java.io.IOException;

public final class FrameDataChunk extends Chunk {
    public static final int FDAT_TYPE = fourCcToInt("fdAT");

    @Override
    public final void readData(ApngStreamReader streamReader) throws IOException {
        streamReader.readIntBE();
    }
}

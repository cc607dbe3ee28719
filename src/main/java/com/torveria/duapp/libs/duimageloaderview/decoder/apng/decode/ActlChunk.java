/*
 * Parses an APNG acTL chunk payload and keeps only the play count.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

import java.io.IOException;

public final class ActlChunk extends Chunk {
    public static final int ACTL_TYPE = fourCcToInt("acTL");
    public int playCount;

    @Override
    public final void readData(ApngStreamReader streamReader) throws IOException {
        // The first big-endian int is read and discarded, so the next read lands on the play
        // count.
        streamReader.readIntBE();
        this.playCount = streamReader.readIntBE();
    }
}

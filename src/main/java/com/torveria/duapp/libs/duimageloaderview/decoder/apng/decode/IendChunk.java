/*
 * Marks the end-of-image chunk type, which carries no data.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

public final class IendChunk extends Chunk {

    public static final int IEND_TYPE = Chunk.fourCcToInt("IEND");

}

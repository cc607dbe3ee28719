/*
 * Marks IDAT chunks, which encodePng copies whole with length, type and CRC.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

public final class ImageDataChunk extends Chunk {
    public static final int IDAT_TYPE = fourCcToInt("IDAT");
}

/*
 * Holds the ByteBuffer that output is written into, and the url that failure reports carry.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

import java.nio.ByteBuffer;

public class DecodeBuffer {
    public ByteBuffer buffer;
    public String url;

    public final void putByte(byte b) {
        this.buffer.put(b);
    }
}

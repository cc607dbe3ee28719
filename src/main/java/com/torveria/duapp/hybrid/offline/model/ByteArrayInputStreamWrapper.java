package com.torveria.duapp.hybrid.offline.model;

import java.io.ByteArrayInputStream;

/**
 * A cached page's bytes handed to the WebView as a stream.
 */
public class ByteArrayInputStreamWrapper extends ByteArrayInputStream {
    public ByteArrayInputStreamWrapper(byte[] data) {
        super(data);
    }
}

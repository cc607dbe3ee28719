package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

import java.io.IOException;

/** A byte stream the APNG reader walks chunk by chunk: it can look at the next byte and tell its offset. */
public interface PeekableInputStream {
    int available() throws IOException;

    void close() throws IOException;

    /** The next byte, which the following read still returns. */
    byte peek() throws IOException;

    /** Bytes consumed so far. */
    int position();

    int read(byte[] buffer, int offset, int length) throws IOException;

    void reset() throws IOException;

    long skip(long count) throws IOException;
}

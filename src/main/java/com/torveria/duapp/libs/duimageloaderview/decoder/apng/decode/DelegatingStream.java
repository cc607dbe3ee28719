/*
 * PeekableInputStream that forwards every call unchanged to delegate. delegate is null until
 * assigned; ApngStreamReader sets it in its constructor. ApngFrame also reaches the field directly
 * to reset and skip.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

import java.io.IOException;

public class DelegatingStream implements PeekableInputStream {
    public PeekableInputStream delegate;

    @Override
    public final int available() throws IOException {
        return this.delegate.available();
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final byte peek() throws IOException {
        return this.delegate.peek();
    }

    @Override
    public final int position() {
        return this.delegate.position();
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        return this.delegate.read(bytes, offset, length);
    }

    @Override
    public final void reset() throws IOException {
        this.delegate.reset();
    }

    @Override
    public final long skip(long count) throws IOException {
        return this.delegate.skip(count);
    }
}

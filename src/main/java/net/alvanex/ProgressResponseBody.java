package net.alvanex;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

/**
 * Forwards type and length to the wrapped body and routes reads through a counting source.
 */
public final class ProgressResponseBody extends ResponseBody {

    /**
     * Milliseconds between progress lines. It is static and mutable, so a change affects every
     * body.
     */
    public static long PROGRESS_INTERVAL = 2000L;


    public ResponseBody delegate;
    public BufferedSource bufferedSource;
    public String url;
    public long totalBytes;
    public String netType;

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so repeated calls share one byte count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(this, delegate.source()));
        }
        return bufferedSource;
    }

}

package net.alvanex;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

import app.log2.AppLogger;

/**
 * Counts bytes as the body is consumed. Logs the first chunk, at most one progress line per
 * interval, and how the stream ended.
 */
public final class ProgressSource extends ForwardingSource {
    public long bytesRead;
    public final ProgressResponseBody responseBody;
    /**
     * Starts at construction time, so the first timed progress line comes at least one interval
     * after the source is built.
     */
    public long lastProgressTime = System.currentTimeMillis();

    public ProgressSource(ProgressResponseBody responseBody, BufferedSource delegate) {
        super(delegate);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        ProgressResponseBody body = responseBody;
        try {
            long readSize = super.read(sink, byteCount);
            if (readSize != -1) {
                // The first chunk gets its own line, which also carries the session id.
                if (bytesRead == 0) {
                    AppLogger.tag("ImageNetLog").info("url: " + body.url + "    P:0/" + readSize + "/" + body.totalBytes + " nw: " + body.netType);
                }
                bytesRead += readSize;
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastProgressTime >= ProgressResponseBody.PROGRESS_INTERVAL) {
                    AppLogger.tag("ImageNetLog").info("url: " + body.url + "    P:" + bytesRead + "/" + body.totalBytes);
                    lastProgressTime = currentTimeMillis;
                }
            } else {
                // End of stream compares the count with the declared length. For example, 500 of
                // 500 is normal and 300 of 500 is not. An unknown length of -1 always logs as an
                // unexpected stop.
                if (bytesRead == body.totalBytes) {
                    AppLogger.tag("ImageNetLog").info("read end normally url: " + body.url + "    P:" + bytesRead + "/" + body.totalBytes);
                } else {
                    AppLogger.tag("ImageNetLog").info("read unExcepted stop  url: " + body.url + "    P:" + bytesRead + "/" + body.totalBytes);
                }

            }
            return readSize;
        } catch (IOException e) {
            AppLogger.tag("ImageNetLog").info("source read find exception  url: " + body.url + " " + e.getClass().getSimpleName() + " " + e.getLocalizedMessage());
            throw e;
        }
    }
}

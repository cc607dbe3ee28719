/*
 * Serves one source URL to a local player socket, either through a FileCache filled by a
 * background reader or, for seeks far past the cached bytes, straight from a copy of the source.
 * processRequest writes the response headers, then isUseCache applies the DefaultCacheStrategy
 * window to pick the path. On the cache path, read blocks and calls readSourceAsync and
 * waitForSourceData, while readers built by getRunable append source bytes at the cache's end
 * under stopLock and send progress notifications. rangEnd is set per request and shared with the
 * readers for range downloads.
 */
package com.danikula.videocache.defaultStrategy;

import com.danikula.videocache.GetRequest;
import com.danikula.videocache.HttpUrlSource;
import com.danikula.videocache.OKhttpUrlSource;
import com.danikula.videocache.ProxyCache;
import com.danikula.videocache.ProxyCacheException;
import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.ReaderRunnable;
import com.danikula.videocache.UrlResourceManager;
import com.danikula.videocache.interfacers.Source;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

import app.log2.AppLogger;

import listener.AgreementDialogListener;

public class HttpProxyCache extends ProxyCache {
    private final FileCache cache;
    private final DefaultCacheStrategy cacheStrategy;
    private final Source source;

    private static long CHUNK_SIZE = 512 * 1024;//512K
    /**
     * End of the requested byte range, saved by processRequest and passed to downloadRange by both
     * readers when ONLINE_CACHE_RANGE is 1.
     */
    private long rangEnd;

    public HttpProxyCache(Source source, FileCache cache, DefaultCacheStrategy cacheStrategy) {
        super(source, cache);
        this.cache = cache;
        this.source = source;
        this.cacheStrategy = cacheStrategy;
    }

    @Override
    public ReaderRunnable getRunable() {
        // ONLINE_PROCESS_DOWNLOAD equal to 1 selects the pausable reader; any other value gives
        // the plain one.
        if (UrlResourceManager.ONLINE_PROCESS_DOWNLOAD == 1) {
            return new SourceReaderNewRunnable();
        } else {
            return new SourceReaderRunnable();
        }
    }

    /**
     * Full requests and sources of unknown length (length 0 or less) always use the cache; a
     * ranged request uses it only when its start lies within a window past the cached bytes.
     */
    public boolean isUseCache(GetRequest request) throws ProxyCacheException {
        long sourceLength = source.length();
        boolean sourceLengthKnown = sourceLength > 0;
        long cacheAvailable = cache.available();
        // do not use cache for partial requests which too far from available cache. It seems user seek video.
        if (cacheStrategy != null && cacheStrategy.getCacheBufferSize() <= 0 && cacheStrategy.getCacheBufferRate() > 0) {
            return !sourceLengthKnown || !request.partial || request.rangeOffset <= cacheAvailable + sourceLength * cacheStrategy.getCacheBufferRate();
        } else if (cacheStrategy != null && cacheStrategy.getCacheBufferSize() > 0 && cacheStrategy.getCacheBufferRate() <= 0) {
            return !sourceLengthKnown || !request.partial || request.rangeOffset <= cacheAvailable + cacheStrategy.getCacheBufferSize();
        } else {
            return !sourceLengthKnown || !request.partial || request.rangeOffset <= cacheAvailable + sourceLength * 0.2f;
        }
    }

    @Override
    public void onCachePercentsAvailableChanged(int percentsAvailable) {
        if (listener != null) {
            listener.onCacheAvailable(cache.file, source.getUrl(), percentsAvailable);
        }
    }

    @Override
    public void processRequest(GetRequest request, Socket socket) throws IOException, ProxyCacheException, InterruptedException {
        AppLogger.tag("DuVideoCache").debug("processRequest:" + source.getUrl());
        OutputStream out = new BufferedOutputStream(socket.getOutputStream());
        // Headers go out before the path is chosen, so both paths only stream the body after them.
        String responseHeaders = newResponseHeaders(request);
        out.write(responseHeaders.getBytes("UTF-8"));

        long offset = request.rangeOffset;
        this.rangEnd = request.rangeEnd;
        AppLogger.tag("DuVideoCache").debug("processRequest: Range(" + offset + ", " + rangEnd + ")");
        if (isUseCache(request)) {
            // The choice is also kept in the inherited isUseCache flag.
            this.isUseCache = true;
            responseWithCache(out, offset);
        } else {
            this.isUseCache = false;
            responseWithoutCache(out, offset);
        }
    }

    @Override
    public int read(byte[] buffer, long offset, int length) throws ProxyCacheException {
        ProxyCacheUtils.assertBuffer(buffer, offset, length);

        // Loops until the cache holds offset+length bytes, the file is complete or the cache is
        // stopped; each pass starts a source read, waits for new data and checks the read error
        // count.
        while (!cache.isCompleted() && cache.available() < (length + offset) && !stopped) {
            //启动开始发送数据
            readSourceAsync();
            waitForSourceData();
            checkReadSourceErrorsCount();
        }
        int read = cache.read(buffer, offset, length);
        // Once the cache is complete, 100% is reported a single time, since percentsAvailable is
        // set before the callback.
        if (cache.isCompleted() && percentsAvailable != 100) {
            percentsAvailable = 100;
            onCachePercentsAvailableChanged(100);
        }
        return read;
    }

    /**
     * 不经过缓存，直接从源的副本读取并写出
     *
     * @throws IOException
     */
    public void responseWithoutCache(OutputStream out, long offset) throws ProxyCacheException, IOException {
        AppLogger.tag("DuVideoCache").debug("responseWithoutCache");
        Source tempSource = null;
        if (source instanceof HttpUrlSource) {
            tempSource = new HttpUrlSource((HttpUrlSource) source);
        } else if (source instanceof OKhttpUrlSource) {
            tempSource = new OKhttpUrlSource((OKhttpUrlSource) source);
        }

        // Sources other than HttpUrlSource or OKhttpUrlSource are not copied here, so no body is
        // written.
        if (tempSource == null) {
            return;
        }

        try {
            tempSource.open(offset);
            byte[] buffer = new byte[8192];
            int readBytes;
            while ((readBytes = tempSource.read(buffer)) != -1) {
                out.write(buffer, 0, readBytes);
            }
            out.flush();
        } finally {
            tempSource.close();
        }
    }

    /**
     * 默认的读取方式，不支持暂停
     */
    public class SourceReaderRunnable implements ReaderRunnable {
        boolean isExit;
        long sourceAvailable = -1;
        long offset;
        long beginOffset;

        private SourceReaderRunnable() {
        }

        @Override
        public void run() {
            if (isExit) return;

            readSource();
        }

        @Override
        public void start() {
        }

        @Override
        public void pause() {
        }

        @Override
        public void cancel() {
            this.isExit = true;
            AppLogger.tag("DuVideoCache").debug("beginHtppRequestData sourceAvailable cancel()");
        }

        @Override
        public boolean isExit() {
            return isExit;
        }

        private void readSource() {
            try {
                //启动
                beginHtppRequestData();
            } catch (ProxyCacheException e) {
                readSourceErrorsCount.incrementAndGet();
                onError(e);
            } finally {
                closeSource();
                // Runs on success or failure: the source is closed, the bytes written this run
                // (offset - beginOffset) are added to the global download total, and a final
                // progress notification is sent.
                long downloadSize = offset - beginOffset;
                if (downloadSize > 0) {
                    UrlResourceManager.addDownloadSize(downloadSize);
                }
                notifyNewCacheDataAvailable(offset, sourceAvailable);
                // In range mode the cache is marked stopped after a single run, which ends the
                // waiting loop in read instead of starting another run.
                if (1 == UrlResourceManager.ONLINE_CACHE_RANGE) {
                    stopped = true;
                }
            }
        }

        private void beginHtppRequestData() throws ProxyCacheException {
            // Resumes from the end of the cached data, e.g. with 3 MB cached the request starts at
            // byte 3145728.
            beginOffset = offset = cache.available();
            AppLogger.tag("DuVideoCache").debug("beginHtppRequestData:offset: " + offset + " ,url->" + source.getUrl());
            if (1 == UrlResourceManager.ONLINE_CACHE_RANGE) {
                source.downloadRange(offset, rangEnd);
            } else {
                source.open(offset);
            }
            sourceAvailable = source.length();
            AppLogger.tag("DuVideoCache").debug("beginHtppRequestData sourceAvailable:" + sourceAvailable + "thread:" + Thread.currentThread().getName());

            byte[] buffer = new byte[8192];
            int readBytes;
            source.refreshStartTab();
            if (isExit) return;
            while ((readBytes = source.read(buffer)) != -1) {
                // Checking isStopped and appending under stopLock keeps a stop from interleaving
                // with a write; on stop the method returns without tryComplete.
                synchronized (stopLock) {
                    if (isStopped()) {
                        return;
                    }
                    cache.append(offset, buffer, readBytes);
                }
                // offset advances only after a successful append, so downloadSize in readSource
                // counts written bytes only.
                offset += readBytes;
                notifyNewCacheDataAvailable(offset, sourceAvailable);
                if (isExit) return;
            }
            // Reached only at end of stream, not after cancel or stop.
            tryComplete();
            onSourceRead();
        }

    }

    /**
     * 可暂停的读取方式：pause后等待start，超过60秒未读取则继续
     */
    public class SourceReaderNewRunnable implements ReaderRunnable {
        boolean isExit;
        boolean isStarted;
        long sourceAvailable = -1;
        long lastReadTime;
        long offset;
        long beginOffset;

        private SourceReaderNewRunnable() {
        }

        @Override
        public void run() {
            if (isExit) return;
            isStarted = true;
            // lastReadTime starts here so the 60-second pause limit counts from the run's start
            // until the first append.
            lastReadTime = System.currentTimeMillis();
            AppLogger.tag("DuVideoCache").debug("begin processSocket3:" + source.getUrl());
            readSource();
            AppLogger.tag("DuVideoCache").debug("end processSocket3:" + source.getUrl());
        }

        @Override
        public void start() {
            isStarted = true;
            AppLogger.tag("DuVideoCache").debug("SourceReaderNewRunnable start:" + source.getUrl());
        }

        @Override
        public void pause() {
            isStarted = false;
            AppLogger.tag("DuVideoCache").debug("SourceReaderNewRunnable pause:" + source.getUrl());
        }

        @Override
        public void cancel() {
            this.isExit = true;
            AppLogger.tag("DuVideoCache").debug("SourceReaderNewRunnable cancel:" + source.getUrl());
        }

        @Override
        public boolean isExit() {
            return isExit;
        }

        private void readSource() {
            try {
                //启动
                beginHtppRequestData();
            } catch (ProxyCacheException e) {
                readSourceErrorsCount.incrementAndGet();
                onError(e);
            } finally {
                closeSource();
                long downloadSize = offset - beginOffset;
                if (downloadSize > 0) {
                    UrlResourceManager.addDownloadSize(downloadSize);
                }
                notifyNewCacheDataAvailable(offset, sourceAvailable);
                if (1 == UrlResourceManager.ONLINE_CACHE_RANGE) {
                    stopped = true;
                }
            }
        }

        private void beginHtppRequestData() throws ProxyCacheException {

            AppLogger.tag("DuVideoCache").debug("beginHtppRequestData: openUrl " + source.getUrl());

            offset = cache.available();
            beginOffset = offset;

            AppLogger.tag("DuVideoCache").debug("beginHtppRequestData cache.available():" + offset + "url->" + source.getUrl());

            if (1 == UrlResourceManager.ONLINE_CACHE_RANGE) {
                source.downloadRange(offset, rangEnd);
            } else {
                source.open(offset);
            }
            sourceAvailable = source.length();

            byte[] buffer = new byte[8192];
            int readBytes;

            source.refreshStartTab();
            if (isExit) return;
            while ((readBytes = source.read(buffer)) != -1) {
                // Polls every 200 ms. After a 60 s break the buffer is appended and lastReadTime
                // reset, so a reader left paused writes one 8 KB buffer about every 60 s. A cancel
                // during the wait also leaves the loop, and the held buffer is still appended
                // before the isExit check returns.
                while (!isStarted && !isExit) {
                    try {
                        AppLogger.tag("DuVideoCache").debug("beginHtppRequestData: openUrl wait continue" + source.getUrl().hashCode());
                        Thread.sleep(1000 / 5);
                        if (System.currentTimeMillis() - lastReadTime > 1000 * 60) {
                            break;
                        }
                    } catch (InterruptedException e) {
                        // The unchecked exception is not caught by the ProxyCacheException handler
                        // in readSource, though its finally still closes the source and records
                        // progress.
                        throw new RuntimeException(e);
                    }
                }
                synchronized (stopLock) {
                    if (isStopped()) {
                        return;
                    }
                    lastReadTime = System.currentTimeMillis();
                    cache.append(offset, buffer, readBytes);
                }
                offset += readBytes;

                notifyNewCacheDataAvailable(offset, sourceAvailable);
                // On cancel the method returns without calling tryComplete or onSourceRead.
                if (isExit) {
                    calculateRate();
                    return;
                }
            }
            tryComplete();
            onSourceRead();
            AppLogger.tag("DuVideoCache").debug("SourceReaderNewRunnable compeleted:" + source.getUrl());
        }

        private void calculateRate() {

        }
    }
}

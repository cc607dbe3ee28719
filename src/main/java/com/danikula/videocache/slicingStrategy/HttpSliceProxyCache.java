/*
 * Serves a proxy request from a cache split into downloaded pieces, fetching missing bytes from
 * the network on demand. processRequest writes the headers and then picks a path. A
 * still-temporary file gets its total length and requested start set, then goes to
 * responseWithCache; a renamed file is reported at 100% and goes to responseWithFile. read loops,
 * starting a SlicingSourceRunnable and waiting until the range is cached, the cache completes, or
 * the proxy stops. Writes and tryComplete both hold stopLock, so a merge and completion check
 * never interleave with a chunk write.
 */
package com.danikula.videocache.slicingStrategy;

import com.danikula.videocache.GetRequest;
import com.danikula.videocache.ProxyCache;
import com.danikula.videocache.ProxyCacheException;
import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.ReaderRunnable;
import com.danikula.videocache.interfacers.Cache;
import com.danikula.videocache.interfacers.Source;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * {@link ProxyCache} that read http url and writes data to {@link Cache}
 */
public class HttpSliceProxyCache extends ProxyCache {

    private final SlicingFileCache cache;

    private final Source source;

    public HttpSliceProxyCache(Source source, SlicingFileCache cache) {
        super(source, cache);
        this.cache = cache;
        this.source = source;
    }

    @Override
    public void doComplete() throws ProxyCacheException {
        tryComplete();
        onSourceRead();
    }

    @Override
    public ReaderRunnable getRunable() {
        return new SlicingSourceRunnable();
    }

    /**
     * Reports cached areas rather than a percentage; percents is ignored, and the listener is
     * called only when a length is known and at least one cached area exists.
     */
    @Override
    public void onCachePercentsAvailableChanged(int percents) {
        List cacheAreaList = new ArrayList<>();
        long fileLength = 0;
        if (cache != null) {
            fileLength = cache.getFileLength();
            cacheAreaList = cache.getAllCacheArea();
        }
        if (listener != null && fileLength > 0 && !cacheAreaList.isEmpty()) {
            listener.onCachePartAvailable(cache.file, source.getUrl(), cacheAreaList, fileLength);
        }
    }

    @Override
    public void processRequest(GetRequest request, Socket socket) throws IOException, ProxyCacheException, InterruptedException {
        OutputStream out = new BufferedOutputStream(socket.getOutputStream());
        String responseHeaders = newResponseHeaders(request);
        out.write(responseHeaders.getBytes("UTF-8"));

        long offset = request.rangeOffset;
        // A name still ending in ".download" means the download is unfinished, so the length and
        // the start offset are set on the cache before serving from it.
        if (cache.isTempFile(cache.file)) {
            if (source.length() > 0) {
                cache.setFileLength(source.length());
            }
            cache.setCacheOffset(offset);
            responseWithCache(out, offset);
        } else {
            onCachePercentsAvailableChanged(100);
            responseWithFile(out, offset);
        }
    }

    @Override
    public int read(byte[] buffer, long offset, int length) throws ProxyCacheException {
        ProxyCacheUtils.assertBuffer(buffer, offset, length);

        // Each pass starts a download pass and waits for new data; the loop ends when the cache is
        // complete, offset..offset+length is cached, or stopped is set.
        while (!cache.isCompleted() && !cache.isCacheEnough(offset, length) && !stopped) {
            readSourceAsync();
            waitForSourceData();
            checkReadSourceErrorsCount();
        }
        int read = cache.readFile(buffer, offset, length);
        // Announces 100% only once, on the first read that finds the cache completed.
        if (cache.isCompleted() && percentsAvailable != 100) {
            percentsAvailable = 100;
            onCachePercentsAvailableChanged(100);
        }
        return read;
    }

    @Override
    public void tryComplete() throws ProxyCacheException {
        synchronized (stopLock) {
            cache.mergeFiles();
            // Completion needs the merged cached byte count to equal the source length exactly.
            if (cache.getTotalCache() == source.length()) {
                cache.complete();
            }
        }
    }

    @Override
    public void onSourceRead() {

    }

    /**
     * One download pass per run; start, cancel and pause do nothing and isExit is always false, so
     * a pass ends only at end of data, the merge point, a stop or an error.
     */
    public class SlicingSourceRunnable implements ReaderRunnable {
        /**
         * Stays -1 if the source is never opened, and is still passed to
         * notifyNewCacheDataAvailable in that case.
         */
        long sourceAvailable = -1;
        long offset;
        long mergeStart;

        private SlicingSourceRunnable() {

        }

        /**
         * Runs only after the previous merge has finished. It takes the download start from the
         * cache, opens the source there, and stores the reported length as the file length. A
         * start at or past the known length, or equal to the source length, ends the pass through
         * onError without counting an error. Only a thrown ProxyCacheException increments
         * readSourceErrorsCount. The finally block always sets mergeFinish to true, closes the
         * source and notifies.
         */
        private void readSource() {
            try {
                if (cache.isMergeFinish()) {
                    offset = cache.getDownLoadStart();
                    if (offset >= cache.getFileLength() && offset > 0) {
                        onError(new ProxyCacheException("下载完毕"));
                    } else {
                        source.open(offset);
                        sourceAvailable = source.length();
                        cache.setFileLength(sourceAvailable);
                        if (offset == sourceAvailable) {
                            onError(new ProxyCacheException("当前碎片下载完毕"));
                        } else {
                            // Must come before writeData, which reads getMergeStart as its
                            // stopping point.
                            cache.refreshMergeInfo(offset);
                            writeData();
                            tryComplete();
                            onSourceRead();
                        }
                    }
                } else {
                    onError(new ProxyCacheException("文件合并未结束"));
                }
            } catch (ProxyCacheException e) {
                readSourceErrorsCount.incrementAndGet();
                onError(e);
            } finally {
                if (cache != null) {
                    cache.setMergeFinish(true);
                }
                closeSource();
                notifyNewCacheDataAvailable(offset, sourceAvailable);
            }
        }

        /**
         * Copies in 8192-byte chunks from offset. Each write holds stopLock, and listeners are
         * notified outside the lock, except after the chunk that ends the loop.
         */
        private void writeData() throws ProxyCacheException {
            int readBytes;
            byte[] buffer = new byte[8192];
            mergeStart = cache.getMergeStart();
            while ((readBytes = source.read(buffer)) != -1) {
                synchronized (stopLock) {
                    if (isStopped()) {
                        return;
                    }
                    cache.writeFile(buffer, offset, readBytes);
                    offset += readBytes;
                    // The chunk that crosses mergeStart is written whole: offset 0 with mergeStart
                    // 20000 writes to 8192, 16384, then 24576, and only then breaks.
                    if (offset >= mergeStart) {
                        break;
                    }
                    if (offset >= sourceAvailable) {
                        break;
                    }
                }
                notifyNewCacheDataAvailable(cache.getTotalCache(), sourceAvailable);
            }
        }

        @Override
        public void run() {
            readSource();
        }

        @Override
        public void start() {

        }

        @Override
        public void cancel() {

        }

        @Override
        public boolean isExit() {
            return false;
        }

        @Override
        public void pause() {

        }
    }

}

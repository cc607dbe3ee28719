/*
 * Reads a remote resource through one shared OkHttpClient and serves it to the video cache as a
 * Source. open and downloadRange send a GET from a byte offset, follow up to five redirects, and
 * wrap the body in a DownloadInputStream tied to the DownloadManger; read and close then work on
 * that stream. length and getMime answer from sourceInfo. If it is unset, they fill it first from
 * the optional IHeadCache and then from a HEAD request, whose result is written back to the cache.
 * Integer.MIN_VALUE marks an unknown length throughout.
 */
package com.danikula.videocache;

import android.text.TextUtils;

import app.log2.AppLogger;

import com.danikula.videocache.cacheHeader.IHeadCache;
import com.danikula.videocache.headers.EmptyHeadersInjector;
import com.danikula.videocache.headers.HeaderInjector;
import com.danikula.videocache.interfacers.Source;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OKhttpUrlSource implements Source {
    private HeaderInjector headerInjector;
    private DownloadManger downloadManger;
    private IHeadCache duHeadCache;
    private InputStream inputStream;
    public final String url;
    /**
     * Length from the last open, downloadRange or HEAD. It is separate from sourceInfo.length,
     * which is what length() returns.
     */
    private volatile int length = Integer.MIN_VALUE;
    private volatile String mime = null;
    /**
     * The call most recently started by either connection method; close and fetchContentInfo
     * cancel whichever call is current.
     */
    private Call requestCall;
    /**
     * Set only by the constructors that take an IHeadCache, so length and getMime rely on one of
     * them having been used.
     */
    private SourceInfo sourceInfo;

    /**
     * Guesses the mime from the URL and injects no extra headers; there is no head cache and no
     * DownloadManger.
     */
    public OKhttpUrlSource(String str) {
        this(str, ProxyCacheUtils.getSupposablyMime(str), new EmptyHeadersInjector());
    }

    /**
     * Swaps in the cached SourceInfo for this URL only when a cache exists and holds an entry;
     * otherwise sourceInfo stays as it is.
     */
    private void loadSourceInfo() {
        IHeadCache iHeadCache = this.duHeadCache;
        if (iHeadCache == null) {
            return;
        }
        SourceInfo sourceInfo = iHeadCache.get(getUrl());
        if (sourceInfo != null) {
            this.sourceInfo = sourceInfo;
        }
    }

    /**
     * Sends a GET and, on a redirect, repeats it against the Location URL. Injected headers are
     * looked up for the original URL on every hop, and the Range header is re-added each time. The
     * sixth redirect throws ProxyCacheException.
     */
    private Response openConnection(long offset, int timeout) throws IOException, ProxyCacheException {
        Response response;
        AppLogger.tag("ExampleVideoCache:OkHttp").debug("openConnection " + this.url);
        boolean redirected = false;
        int redirectCount = 0;
        String requestUrl = this.url;
        do {
            StringBuilder sb = new StringBuilder();
            sb.append("Open connection");
            String offsetText = "";
            if (offset > 0) {
                offsetText = " with offset " + offset;
            }
            sb.append(offsetText);
            sb.append(" to ");
            sb.append(this.url);
            AppLogger.tag("ExampleVideoCache:OkHttp").debug(sb.toString());
            Request.Builder builder = new Request.Builder();
            builder.get();
            builder.url(requestUrl);
            HeaderInjector headerInjector = this.headerInjector;
            if (headerInjector != null) {
                Map<String, String> addHeaders = headerInjector.addHeaders(this.url);
                if (addHeaders != null && addHeaders.size() > 0) {
                    for (Map.Entry<String, String> entry : addHeaders.entrySet()) {
                        AppLogger.tag("ExampleVideoCache:OkHttp").info("请求头信息 key:" + entry.getKey() + " Value" + entry.getValue());
                        builder.addHeader(entry.getKey(), entry.getValue());
                    }
                }
            }
            if (offset > 0) {
                // An open-ended range: offset 1024 sends bytes=1024-, asking for everything from
                // that byte to the end.
                builder.addHeader("Range", "bytes=" + offset + "-");
            }
            Request build = builder.build();
            this.requestCall = okHttpClient.newCall(build);
            response = this.requestCall.execute();
            redirected = response.isRedirect();
            if (redirected) {
                requestUrl = response.header("Location");
                // The redirect response is closed before the next hop so its connection is
                // released.
                response.close();
                redirectCount++;
            }
            if (redirectCount > 5) {
                throw new ProxyCacheException("Too many redirects: " + redirectCount);
            }
        } while (redirected);
        return response;
    }

    /**
     * Uses the same redirect loop as openConnection, but with HEAD and without injected headers or
     * a Range. Each redirected call is cancelled rather than closed.
     */
    private Response openConnectionForHeader(int timeout) throws IOException, ProxyCacheException {
        Response response;
        AppLogger.tag("ExampleVideoCache:OkHttp").debug("openConnectionForHeader " + this.url);
        String requestUrl = this.url;
        int redirectCount = 0;
        boolean redirected = false;
        do {
            Request request = new Request.Builder().head().url(requestUrl).build();
            this.requestCall = okHttpClient.newCall(request);
            response = this.requestCall.execute();
            redirected = response.isRedirect();
            if (redirected) {
                requestUrl = response.header("Location");
                redirectCount++;
                this.requestCall.cancel();
            }
            if (redirectCount > 5) {
                throw new ProxyCacheException("Too many redirects: " + redirectCount);
            }
        } while (redirected);
        return response;
    }

    /**
     * Cache entries are keyed by the SourceInfo's own url, which the IHeadCache constructor sets
     * to this source's URL.
     */
    private void putSourceInfo(SourceInfo sourceInfo) {
        IHeadCache iHeadCache = this.duHeadCache;
        if (iHeadCache == null) {
            return;
        }
        iHeadCache.put(sourceInfo.url, sourceInfo);
    }

    @Override // com.danikula.videocache.interfacers.Source
    public void close() throws ProxyCacheException {
        OkHttpClient client = okHttpClient;
        if (client != null && this.inputStream != null && this.requestCall != null) {
            try {
                this.inputStream.close();
                this.requestCall.cancel();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override // com.danikula.videocache.interfacers.Source
    public void downloadRange(long offset, long end) throws ProxyCacheException {
        try {
            Response openConnection = openConnection(offset, -1);
            this.mime = openConnection.header("Content-Type");
            DownloadInputStream downloadInputStream = new DownloadInputStream(openConnection.body().byteStream(), this.downloadManger);
            this.inputStream = new BufferedInputStream(downloadInputStream, 8192);
            // The offset is narrowed to int before it is added to a 206 response's Content-Length.
            this.length = readSourceAvailableBytes(openConnection, (int) offset, openConnection.code());
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening okHttpClient for " + this.url + " with offset " + offset, e);
        }
    }

    /**
     * Tries the cache before the network: a HEAD is sent only when neither sourceInfo nor the
     * cache has a mime. The mime field set by open is not consulted.
     */
    public synchronized String getMime() throws ProxyCacheException {
        if (TextUtils.isEmpty(this.sourceInfo.mime)) {
            loadSourceInfo();
        }
        if (TextUtils.isEmpty(this.sourceInfo.mime)) {
            fetchContentInfo();
        }
        return this.sourceInfo.mime;
    }

    @Override // com.danikula.videocache.interfacers.Source
    public String getUrl() {
        return this.url;
    }

    @Override // com.danikula.videocache.interfacers.Source
    public synchronized long length() throws ProxyCacheException {
        if (this.sourceInfo.length == Integer.MIN_VALUE) {
            loadSourceInfo();
        }
        if (this.sourceInfo.length == Integer.MIN_VALUE) {
            fetchContentInfo();
        }
        return this.sourceInfo.length;
    }

    @Override // com.danikula.videocache.interfacers.Source
    public void open(long offset) throws ProxyCacheException {
        try {
            Response openConnection = openConnection(offset, -1);
            String header = openConnection.header("Content-Type");
            this.mime = header;
            DownloadInputStream downloadInputStream = new DownloadInputStream(openConnection.body().byteStream(), this.downloadManger);
            this.inputStream = new BufferedInputStream(downloadInputStream, 8192);
            this.length = readSourceAvailableBytes(openConnection, (int) offset, openConnection.code());
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening okHttpClient for " + this.url + " with offset " + offset, e);
        }
    }

    @Override // com.danikula.videocache.interfacers.Source
    public int read(byte[] buffer) throws ProxyCacheException {
        InputStream inputStream = this.inputStream;
        if (inputStream != null) {
            try {
                return inputStream.read(buffer, 0, buffer.length);
            } catch (InterruptedIOException e) {
                throw new InterruptedProxyCacheException("Reading source " + this.url + " is interrupted", e);
            } catch (IOException e) {
                throw new ProxyCacheException("Error reading data from " + this.url, e);
            }
        }
        throw new ProxyCacheException("Error reading data from " + this.url + ": okHttpClient is absent!");
    }

    @Override // com.danikula.videocache.interfacers.Source
    public void refreshStartTab() {
        // Only the Config constructor creates the DownloadManger, so this relies on that
        // constructor having been used.
        this.downloadManger.resetSentOrReceiveTick();
    }

    @Override
    public String toString() {
        return "OKHttpUrlSource{url='" + this.url + "}";
    }

    public OKhttpUrlSource(String str, HeaderInjector headerInjector) {
        this(str, ProxyCacheUtils.getSupposablyMime(str), headerInjector);
    }

    /**
     * The other URL constructors chain here; the copy constructor does not.
     */
    public OKhttpUrlSource(String str, String mime, HeaderInjector headerInjector) {
        this.url = Preconditions.checkNotNull(str);
        this.mime = mime;
        this.headerInjector = headerInjector;
    }

    /**
     * Sets sourceInfo to the unknown-length sentinel, -2147483648 being Integer.MIN_VALUE, and a
     * guessed mime. The first length or getMime call therefore consults the cache and then the
     * network.
     */
    public OKhttpUrlSource(String str, HeaderInjector headerInjector, IHeadCache iHeadCache) {
        this(str, ProxyCacheUtils.getSupposablyMime(str), headerInjector);
        this.duHeadCache = iHeadCache;
        this.sourceInfo = new SourceInfo(str, -2147483648L, ProxyCacheUtils.getSupposablyMime(str));
    }

    /**
     * Copies only the URL, mime, length and header injector. The head cache, sourceInfo,
     * DownloadManger, stream and call are not carried over.
     */
    public OKhttpUrlSource(OKhttpUrlSource oKhttpUrlSource) {
        this.url = oKhttpUrlSource.url;
        this.mime = oKhttpUrlSource.mime;
        this.length = oKhttpUrlSource.length;
        this.headerInjector = oKhttpUrlSource.headerInjector;
    }

    public OKhttpUrlSource(String str, Config config, IHeadCache iHeadCache) {
        this(str, config.headerInjector, iHeadCache);
        // config.limitSpeed is passed twice: once narrowed to int and once as given.
        this.downloadManger = new DownloadManger((int) config.limitSpeed, config.limitSpeed);
    }

    /**
     * Sends a HEAD and reads Content-Length, with -1 when it is absent, and Content-Type. It
     * stores them as a new SourceInfo and writes that to the cache. An IOException is logged and
     * swallowed, leaving sourceInfo unchanged, so the next call tries again.
     */
    private void fetchContentInfo() throws ProxyCacheException {
        Response response = null;
        InputStream inputStream = null;
        AppLogger.tag("ExampleVideoCache:OkHttp").debug("fetchContentInfo " + this.url);
        AppLogger.tag("ExampleVideoCache:OkHttp").debug("Read content info from " + this.url);
        try {
            response = openConnectionForHeader(10000);
            // Integer.valueOf throws NumberFormatException, which is not caught here, for a length
            // beyond int range.
            this.length = Integer.valueOf(response.header("Content-Length", "-1")).intValue();
            this.mime = response.header("Content-Type");
            inputStream = response.body().byteStream();
            SourceInfo sourceInfo = new SourceInfo(this.url, this.length, this.mime);
            this.sourceInfo = sourceInfo;
            putSourceInfo(sourceInfo);
            AppLogger.tag("ExampleVideoCache:OkHttp").info("Content info for `" + this.url + "`: mime: " + this.mime + ", content-length: " + this.length);
        } catch (IOException e) {
            AppLogger.tag("ExampleVideoCache:OkHttp").error("Error fetching info from " + this.url, null, e);
        } finally {
            // The body is closed on every path, but the call is cancelled only if a response came
            // back.
            ProxyCacheUtils.close(inputStream);
            if (response != null) {
                this.requestCall.cancel();
            }
        }
    }

    /**
     * One client for all instances, so its connection pool is shared.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * Works out the total length from a response. 200 gives Content-Length; 206 adds the offset
     * because the body starts there; any other code keeps the current length. Example: a 206 with
     * Content-Length 4000 at offset 1000 gives 5000.
     */
    private int readSourceAvailableBytes(Response response, int offset, int responseCode) throws IOException {
        int intValue = Integer.valueOf(response.header("Content-Length", "-1")).intValue();
        if (responseCode != 200) {
            if (responseCode == 206) {
                return intValue + offset;
            }
            return this.length;
        }
        return intValue;
    }
}

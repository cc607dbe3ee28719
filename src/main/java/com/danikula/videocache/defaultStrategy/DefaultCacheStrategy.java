/*
 * Holds the window that decides whether a seek is served from the file cache, and builds the
 * per-URL proxy cache. createHttpProxyCache wires a FileCache on the generated cache file to an
 * HttpProxyCache that keeps this strategy and reads its size and ratio on each request.
 */
package com.danikula.videocache.defaultStrategy;

import com.danikula.videocache.CacheStrategy;
import com.danikula.videocache.Config;
import com.danikula.videocache.ProxyCache;
import com.danikula.videocache.ProxyCacheException;
import com.danikula.videocache.interfacers.FloatRange;
import com.danikula.videocache.interfacers.Source;

import app.log2.AppLogger;

import listener.AgreementDialogListener;

public class DefaultCacheStrategy extends CacheStrategy {
    /**
     * Bytes past the cached end that HttpProxyCache.isUseCache still serves from cache; the no-arg
     * and ratio constructors set it to 0, so the ratio rule is picked for them.
     */
    private long cacheBufferSize = 10 * 1024 * 1024; // 默认缓存10MB
    //再次cache的比例
    private float cacheBufferRate = 0.2f;

    public DefaultCacheStrategy() {
        AppLogger.tag("DuVideoCache").debug("DefaultCacheStrategy");
        this.cacheBufferSize = 0;
    }
    /**
     * The ratio is expected in 0..1 and applies to the source length, e.g. 0.3 of a 100 MB file
     * gives a 30 MB window.
     */
    public DefaultCacheStrategy(@FloatRange(from = 0.0, to = 1.0) float thres) {
        this.cacheBufferRate = thres;
        this.cacheBufferSize = 0;
    }

    public DefaultCacheStrategy(long size) {
        this.cacheBufferSize = size;
    }

    @Override
    public ProxyCache createHttpProxyCache(Source source,Config config, AgreementDialogListener listener, String url) throws ProxyCacheException {
        FileCache fileCache = new FileCache(generateCacheFile(config,url), config.diskUsage);
        HttpProxyCache cache = new HttpProxyCache(source, fileCache,this);
        cache.registerCacheListener(listener);
        return cache;
    }

    public float getCacheBufferRate() {
        return cacheBufferRate;
    }

    public long getCacheBufferSize() {
        return cacheBufferSize;
    }

    public void setCacheBufferRate(float cacheBufferRate) {
        this.cacheBufferRate = cacheBufferRate;
    }

    public void setCacheBufferSize(long cacheBufferSize) {
        this.cacheBufferSize = cacheBufferSize;
    }
}

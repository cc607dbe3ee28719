package cache;

import android.util.LruCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service locator's cache: services marked @Singleton stay in {@link #singletons}; others sit
 * in a small LRU cache, and what it evicts is kept in {@link #evicted} until it is asked for again.
 */
public final class ServiceCache {
    private static final int LRU_SIZE = 20;

    public final Map<ServiceKey, Object> singletons = new ConcurrentHashMap<>();
    public final Map<ServiceKey, Object> evicted = new ConcurrentHashMap<>();
    public final LruCache<ServiceKey, Object> lruCache = new LruCache<ServiceKey, Object>(LRU_SIZE) {
        @Override
        protected void entryRemoved(boolean evictedBySize, ServiceKey key, Object oldValue, Object newValue) {
            if (evictedBySize) {
                evicted.put(key, oldValue);
            }
        }
    };
}

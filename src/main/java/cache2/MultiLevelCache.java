/*
 * A three-tier store keyed by CacheKey2: a synchronized strong map, a synchronized map with weak
 * keys, and an LRU of five entries. When the LRU removes an entry, its listener (a
 * CashBankAccountResultCallback whose target is this cache) moves the old value into the weak map.
 * The value stays there until its key is no longer strongly reachable elsewhere.
 */
package cache2;

import android.util.LruCache;

import com.torveria.duapp.libs.gms.service.GpUpdateService;
import com.torveria.duapp.modules.du_mall_account.ui.CashBankAccountResultCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class MultiLevelCache {

    public static int defaultCacheSize = 5;
    
    public final Map<CacheKey2<?>, Object> strongCache;
    public final Map<CacheKey2<?>, Object> weakCache;
    
    public final LruEntryCache lruCache;

    public MultiLevelCache(){
        strongCache = Collections.synchronizedMap(new HashMap<>());
        weakCache = Collections.synchronizedMap(new WeakHashMap<>());
        // Each construction resets the shared static size to 5, so any other value set beforehand
        // is overwritten.
        defaultCacheSize = 5;
        this.lruCache = new LruEntryCache(defaultCacheSize);
        lruCache.listener = new CashBankAccountResultCallback(this);
    }
    
    public static final class LruEntryCache extends LruCache {

        public EvictionListener listener;
        
        public LruEntryCache(int maxSize){
            super(maxSize);
        }

        // entries leaving the LRU are kept in the owner's weak map
        @Override
        public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
            // LruCache also calls this method on explicit removal and on replacement, with evicted
            // set to false. The old value reaches the weak map in all of these cases, not only on
            // eviction.
            CacheKey2<?> cacheKey = (CacheKey2<?>)key;
            super.entryRemoved(evicted, cacheKey, oldValue, newValue);
            EvictionListener listener = this.listener;
            if(listener == null) {
                return;
            }
            ((MultiLevelCache)((CashBankAccountResultCallback)listener).target).weakCache.put(cacheKey, oldValue);
        }

        public interface EvictionListener {
        }
    }


    public static final class CacheKey2<T> {

        public final Class<T> type;

        public CacheKey2(){
            // Every key gets GpUpdateService.class as its type, whatever T is. Because equals and
            // hashCode compare only the type, all CacheKey2 instances are equal and share one
            // hash.
            this.type = (Class<T>) GpUpdateService.class;
        }

        @Override
        public final boolean equals(Object other) {
            if (!(other instanceof CacheKey2)) {
                return super.equals(other);
            }
            CacheKey2<?> other2 = (CacheKey2<?>) other;
            if (this.type.equals(other2.type)) {
                other2.getClass();
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // The hash comes from a string built from the type's hash code, so it depends only on
            // the type.
            return (String.valueOf(this.type.hashCode()) + ("".hashCode())).hashCode();
        }
    }


}

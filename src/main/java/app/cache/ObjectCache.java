/*
 * Three-tier object cache keyed by CacheKey2: a synchronized strong map, a size-bounded LRU cache,
 * and a synchronized weak map that receives entries the LRU cache removes.
 */
package app.cache;

import com.torveria.duapp.modules.pay.dialog.QuickBindCertifyResultCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final
class ObjectCache
{
  public
  final Map<CacheKey2<?>, Object> strongCache;

  public
  final LruEvictionCache lruCache;

  public
  final Map<CacheKey2<?>, Object> weakCache;

  public
  ObjectCache()
  {
    Map<CacheKey2<?>, Object> strongCache=new HashMap();

    this.strongCache=Collections.synchronizedMap(strongCache);

    maxSize=5;

    this.lruCache=new LruEvictionCache(maxSize);

    this.lruCache.listener=new QuickBindCertifyResultCallback(this);

    Map<CacheKey2<?>, Object> weakCache=new WeakHashMap();

    this.weakCache=Collections.synchronizedMap(weakCache);
  }

  public static
  int maxSize=2;

  public final
  void clear()
  {
    this.strongCache.clear();

    this.lruCache.evictAll();

    // Cleared after evictAll, because evicting the LRU cache copies its entries into this weak
    // map.
    this.weakCache.clear();
  }
}

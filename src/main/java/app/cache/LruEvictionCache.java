package app.cache;

import android.util.LruCache;

import com.torveria.duapp.modules.pay.dialog.QuickBindCertifyResultCallback;

/**
 * A dictionary using LRU eviction. This means that only the n most
 * recently used items will be kept in this dictionary.
 */
public final
class LruEvictionCache
  extends LruCache<CacheKey2<?>, Object>
{
  public EvictionListener listener;

  @Override
  public final
  void entryRemoved(boolean evicted,CacheKey2<?> key,Object oldValue,Object newValue)
  {
    // This runs for evictions, explicit removals and replaced values alike, and oldValue is moved
    // in every case.
    super.entryRemoved(evicted,key,oldValue,newValue);

    EvictionListener listener=this.listener;

    // Without a listener, removed entries are dropped.
    if(listener!=null)
    {
      // Removed entries move to the owning cache's weak map.
      ((ObjectCache)((QuickBindCertifyResultCallback)listener).owner).weakCache.put(key,oldValue);
    }
  }

  public
  interface EvictionListener
  {
  }

  public
  LruEvictionCache(int maxSize)
  {
    // sizeOf is not overridden, so maxSize counts entries rather than bytes.
    super(maxSize);
  }
}

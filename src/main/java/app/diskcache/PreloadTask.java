/*
 * Runnable that looks up one key through CacheManager.get on whichever thread runs it. A hit is
 * put into the manager's memory cache and then passed to onLoaded; a miss runs onMiss, and either
 * callback may be null.
 */
package app.diskcache;

import androidx.core.util.Consumer;

import java.lang.reflect.Type;

public final
class PreloadTask
  implements Runnable
{
  public
  final CacheManager cache;
  public
  final String key;
  public
  final Type type;
  public final Consumer onLoaded;
  public final Runnable onMiss;
  public PreloadTask(CacheManager cache, String key, Type type, Consumer onLoaded, Runnable onMiss)
  {
    this.cache = cache;
    this.key = key;
    this.type = type;
    this.onLoaded = onLoaded;
    this.onMiss = onMiss;
  }

  @Override
  public final void run()
  {
    //Unpack all fields of current task.
    String key = this.key;
    Type type = this.type;
    CacheManager cache = this.cache;
    Consumer<Object> onLoaded = this.onLoaded;
    Runnable onMiss = this.onMiss;

    //Process the task
    try
    {
      // A null config means the manager was never set up; this throw lands in the catch below and
      // is only logged.
      if (cache.config == null) throw new RuntimeException("DiskCache please initialize it !!!");
      boolean hasValue;
      Object obj = cache.get(key, type);
      hasValue = obj != null;
      cache.logger.d("DiskCache",
          "preloadToMemory key:" + key + ", type:" + type + ", result:" + hasValue);
      if (hasValue)
      {
        //Keep the loaded value in the memory cache.
        cache.memoryCache.put(key, obj);
      }
      if (hasValue)
      {
        //Hand the loaded value to the consumer, if one is set.
        if (onLoaded != null) onLoaded.accept(obj);
      }
      else if (onMiss != null)
      {
        onMiss.run();
      }
    }
    catch (Exception e)
    {
      // Exceptions from get, the memory cache or either callback are caught here too and logged
      // with the key, so run() never throws an Exception.
      cache.logger.e("DiskCache" + "preloadToMemory " + key, e);
    }
  }
}

/*
 * Holds one MultiLevelCache. SingletonHolder provides a single process-wide CacheManager, created
 * when the holder class is first used.
 */
package cache2;

public final class CacheManager {

    public final MultiLevelCache cache;
    
    public CacheManager(){
        this.cache = new MultiLevelCache();
    }

    public static final class SingletonHolder {

        public static final CacheManager INSTANCE = new CacheManager();

    }
}

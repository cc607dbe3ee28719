// Stand-in for the media SDK's player cache config (tcking.poizon.com.dupoizonplayer.cache, the maker's
// SDK with a native local caching proxy: not in the tree, not served). It keeps the urls that players
// register; with no native proxy here, a player reads its url directly and nothing is ever cached.
package tcking.poizon.com.dupoizonplayer.cache;

import android.content.Context;

import com.torveria.mediacache.VideoCacheDnsResolveCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PlayerConfig {
    private static PlayerConfig instance;
    private static MediaCacheManager manager;

    /** The cache mode players run in: no local cache here. */
    public static volatile CacheModel cacheModel = CacheModel.NONE;

    private final Map<String, Integer> avOptionFlags = Collections.synchronizedMap(new HashMap<>());
    private volatile VideoCacheDnsResolveCallback dnsResolveCallback;
    private volatile boolean weakNetworkMode;

    private final Set<String> registeredUrls = Collections.synchronizedSet(new HashSet<>());

    private PlayerConfig() {
    }

    public static synchronized PlayerConfig getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerConfig();
        }
        return instance;
    }

    /** The download/cache manager that players report to. */
    public static synchronized MediaCacheManager getManager(Context context) {
        if (manager == null) {
            manager = new MediaCacheManager();
        }
        return manager;
    }

    /** Per-url audio/video option flag (1 or 0) that the player handler sets. */
    public void setAvOptionFlags(String url, int flags) {
        if (url != null) {
            avOptionFlags.put(url, flags);
        }
    }

    /** Where downloads would resolve their hosts (NetManager hands in the HTTPDNS resolver). */
    public void setDnsResolveCallback(VideoCacheDnsResolveCallback callback) {
        dnsResolveCallback = callback;
    }

    /** NetManager switches weak-network mode on while playback statistics say the network is poor. */
    public void enableWeakNetworkMode() {
        weakNetworkMode = true;
    }

    public void disableWeakNetworkMode() {
        weakNetworkMode = false;
    }

    public void registerUrl(String url) {
        if (url != null) {
            registeredUrls.add(url);
        }
    }

    /** The url a player opens for [url]: the url itself, as no local proxy serves it. */
    public String getProxyUrl(Context context, String url) {
        return url;
    }

    public boolean isCached(String url) {
        return false;
    }

    /** Drops the url's registration; [reason] is the caller's code for why it stops. */
    public void stopDownload(String url, int reason) {
        if (url != null) {
            registeredUrls.remove(url);
        }
    }
}

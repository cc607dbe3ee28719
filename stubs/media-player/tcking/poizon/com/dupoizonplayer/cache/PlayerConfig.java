// Stand-in for the media SDK's player cache config (tcking.poizon.com.dupoizonplayer.cache, the maker's
// SDK with a native local caching proxy: not in the tree, not served). It keeps the urls that players
// register; with no native proxy here, a player reads its url directly and nothing is ever cached.
package tcking.poizon.com.dupoizonplayer.cache;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class PlayerConfig {
    private static PlayerConfig instance;

    private final Set<String> registeredUrls = Collections.synchronizedSet(new HashSet<>());

    private PlayerConfig() {
    }

    public static synchronized PlayerConfig getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerConfig();
        }
        return instance;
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

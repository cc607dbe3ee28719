// Stand-in for the media SDK's download/cache manager (tcking.poizon.com.dupoizonplayer.cache; the
// maker's native caching proxy is not in the tree and not served). It keeps what players tell it (the
// per-task download state and suspensions, the state of each url) and answers from that: with no
// proxy nothing is ever preloaded, cached or stored in a file, and a player opens its first url itself.
package tcking.poizon.com.dupoizonplayer.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MediaCacheManager {
    private final Set<Integer> suspendedTasks = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, Integer> urlStates = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, Long> downloadBitrates = Collections.synchronizedMap(new HashMap<>());
    private volatile boolean allSuspended;
    private volatile int connectErrors;

    MediaCacheManager() {
    }

    /** The url a player opens: the first of its urls, as no local proxy serves them. */
    public String getProxyUrl(Context context, ArrayList<String> urls, Map<String, String> headers) {
        return urls == null || urls.isEmpty() ? null : urls.get(0);
    }

    public long getPreloadLength(String url) {
        return 0L;
    }

    public boolean isPreloaded(int preloadSize, String url) {
        return false;
    }

    public boolean isPreloadNow(String url) {
        return false;
    }

    public boolean isExternalFile(String url) {
        return false;
    }

    /** Checks the url's cache file; there is none, so nothing is dropped. */
    public void checkCacheFile(String url) {
    }

    public String getFileName(String url) {
        return "";
    }

    /** Records the player's state of a url (the player uses 2 when it releases it). */
    public void notifyUrlState(String url, int state) {
        if (url != null) {
            urlStates.put(url, state);
        }
    }

    /** Buffering began (2000) or ended (2001) for a task; there is no download to speed up. */
    public void onBufferEvent(int event, int task) {
    }

    public void onConnectError() {
        connectErrors++;
    }

    public void pauseDownload(int task, int suspendedBytes) {
        suspendedTasks.add(task);
    }

    public void suspendTask(int task) {
        suspendedTasks.add(task);
    }

    public void resumeTask(int task) {
        suspendedTasks.remove(task);
    }

    public void suspendAllTasks() {
        allSuspended = true;
    }

    public void resumeAllTasks() {
        allSuspended = false;
        suspendedTasks.clear();
    }

    /** 1 when a url's download starts at a bitrate, 0 when it stops. */
    public void setDownloadState(int state, long bitrate, String url) {
        if (url == null) {
            return;
        }
        if (state == 1) {
            downloadBitrates.put(url, bitrate);
        } else {
            downloadBitrates.remove(url);
        }
    }
}

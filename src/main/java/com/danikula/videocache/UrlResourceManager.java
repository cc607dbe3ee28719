/*
 * Holds one shared instance that rewrites playback URLs through an installed listener and records
 * where each URL's data came from. Most rewrites and queries reach the listener only when
 * open_player_pcdn is 1 or 3 and a listener is set; otherwise the URL comes back unchanged, or
 * false or an empty string. cacheUrl stores a source type per URL in a queue trimmed to 100
 * entries, which judgeUrlFrom reads back. Static fields hold values shared by all callers,
 * including a running download size total.
 */
package com.danikula.videocache;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class UrlResourceManager {
    public static int ONLINE_CACHE_MODEL;
    private ConcurrentLinkedQueue<PCNDInfo> pcdnManager = new ConcurrentLinkedQueue<>();
    public static int CURRENT_URL_SOURCE;
    public static int ONLINE_PROCESS_DOWNLOAD;
    public static int ONLINE_CACHE_RANGE = 1;
    public static int ONLINE_PINGER_TIME = 1;
    private int open_player_pcdn = 0;
    public static long downloadSize = 0l;

    /**
     * Synchronized on the class so concurrent additions to the shared total are not lost.
     */
    public static synchronized void addDownloadSize(long downloadSize) {
        UrlResourceManager.downloadSize += downloadSize;
    }

    public static long getDownloadSize() {
        return downloadSize;
    }

    private VideoPCDNOperationListener mOperationListener;

    public static class Holder {
        /**
         * The holder's static field is set when getInstance first loads the Holder class, so the
         * instance is built lazily and once.
         */
        private static UrlResourceManager instance = new UrlResourceManager();

        private Holder() {
        }
    }

    public static UrlResourceManager getInstance() {
        return UrlResourceManager.Holder.instance;
    }

    private UrlResourceManager() {
    }

    public void setOpenPlayerPcdn(int open_player_pcdn) {
        this.open_player_pcdn = open_player_pcdn;
    }

    private boolean isOpenPlayerPcdn() {
        // Only 1 and 3 enable rewriting; the default 0 and any other value turn it off.
        if (open_player_pcdn == 1 || open_player_pcdn == 3) {
            return true;
        }
        return false;
    }

    /**
     * 设置监听器
     */
    public void setVideoPCDNOperationListener(VideoPCDNOperationListener mVideoPCDNOperationListener) {

        this.mOperationListener = mVideoPCDNOperationListener;
    }


    public enum ResourceType {
        NONE(-1, "NONE"),
        ALIYUN(0, "ALIYUN"),
        PCDN(1, "PCDN"),
        LOCAL(2, "LOCAL");

        private String name;
        private int type;

        ResourceType(int type, String name) {
            this.type = type;
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public int getType() {
            return this.type;
        }

        /**
         * These setters change the shared enum constant, so every user of it sees the new name or
         * type.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Unlike changeUrl, this skips the open_player_pcdn check and calls the listener with type 2
     * whenever one is set.
     */
    public String changeNewUr(String url) {
        if (null == this.mOperationListener) {
            return url;
        } else {
            int type = 2;
            return this.mOperationListener.changeUrl(url, type);
        }
    }

    public String changeUrl(String url) {
        if (!isOpenPlayerPcdn()) {
            return url;
        }
        if (null == this.mOperationListener) {
            return url;
        } else {
            int type = 2;
            return changeUrl(url, type);
        }
    }

    public String changeUrl(String url, int type) {
        if (!isOpenPlayerPcdn()) {
            return url;
        }
        if (null == this.mOperationListener) {
            return url;
        } else {
            return this.mOperationListener.changeUrl(url, type);
        }
    }

    public String changeUrlWithVideoInfo(String url, int videoType, int videoIndex) {
        if (!isOpenPlayerPcdn()) {
            return url;
        }
        if (null == this.mOperationListener) {
            return url;
        } else {
            return this.mOperationListener.changeUrlWithInfo(url, videoType, videoIndex);
        }
    }


    public String changeUrlBack(String url) {
        if (!isOpenPlayerPcdn()) {
            return url;
        }
        if (null == this.mOperationListener) {
            return url;
        } else {
            return this.mOperationListener.changeUrlBack(url);
        }
    }


    public boolean isUsePCDN() {
        if (!isOpenPlayerPcdn()) {
            return false;
        }
        if (null == this.mOperationListener) {
            return false;
        } else {
            return this.mOperationListener.isEnablePCDN();
        }
    }

    public String getInfoMessage(String url) {
        if (!isOpenPlayerPcdn()) {
            return "";
        }
        if (null == this.mOperationListener) {
            return "";
        } else {
            return this.mOperationListener.getInfo(url);
        }
    }

    private void removeUrlFromQueue(String requestUrl) {
        PCNDInfo s = new PCNDInfo(requestUrl);
        // PCNDInfo equality compares only the URL, so a key built with NONE finds the stored entry
        // whatever its type.
        if (pcdnManager != null && pcdnManager.contains(s)) {
            pcdnManager.remove(s);
        }
    }

    public void cacheUrl(boolean sourceUrl, String curentUrl, String oldUrl) {
        // Removing any earlier entry for oldUrl first keeps one entry per URL, so the newest
        // source type wins.
        removeUrlFromQueue(oldUrl);
        ResourceType types = ResourceType.NONE;
        if (sourceUrl) {
            if (!curentUrl.equals(oldUrl) && curentUrl.contains("127.0.0.1")) {
                types = ResourceType.PCDN;
            } else {
                types = ResourceType.ALIYUN;
            }
        } else {
            types = ResourceType.LOCAL;
        }

        // Evicts from the head, where the oldest entries sit, until fewer than 100 remain before
        // the new entry is added.
        while (pcdnManager != null && pcdnManager.size() >= 100) {
            pcdnManager.poll();
        }
        pcdnManager.offer(new PCNDInfo(oldUrl, types));
    }

    public ResourceType judgeUrlFrom(String url) {
        if (pcdnManager != null && pcdnManager.contains(new PCNDInfo(url))) {
            // The loop returns the type of the first entry whose URL equals the argument; with no
            // match, NONE is returned below.
            for (PCNDInfo s : pcdnManager) {
                if (s != null && s.url.equals(url)) {
                    return s.resourceType;
                }
            }
        }
        return ResourceType.NONE;
    }


    //保留url，数据来源
    public class PCNDInfo {
        public String url;
        public ResourceType resourceType;

        public PCNDInfo(String s) {
            this.url = s;
            this.resourceType = ResourceType.NONE;
        }

        public PCNDInfo(String s, ResourceType e) {
            this.url = s;
            this.resourceType = e;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PCNDInfo pcndInfo = (PCNDInfo) o;
            return Objects.equals(url, pcndInfo.url);
        }

        @Override
        public int hashCode() {
            return Objects.hash(url);
        }
    }

}

/*
 * Base for cache strategies. It names each cache file under the config's cache root from the URL,
 * leaves proxy creation to subclasses, and marks progress slots that downloaded byte ranges cover.
 */
package com.danikula.videocache;

import com.danikula.videocache.bean.ProgressBean;
import com.danikula.videocache.interfacers.Source;

import java.io.File;
import java.util.List;

import media.ProxyCacheParams;

public abstract class CacheStrategy {
    public File generateCacheFile(Config config, String url) {
        return new File(config.cacheRoot, config.fileNameGenerator.generate(url));
    }

    public abstract ProxyCache createHttpProxyCache(Source source, Config config, ProxyCacheParams params, String url) throws ProxyCacheException;

    /**
     * Each area is a [start, end] byte pair. Both ends become percentages of total, rounded up;
     * the start is floored at 0 and the end clamped to 0–100. Every progressList entry whose index
     * lies in that span is marked non-default. Example: total 1000 and area [5, 250] give 1 and
     * 25, so indices 1 to 25 change. A total of 0 makes the long division throw
     * ArithmeticException.
     */
    public void transDownloadAreaToProgress(long total, List<long[]> areas, List<ProgressBean> progressList) {
        int startIndex;
        for (int i = 0; i < areas.size(); i++) {
            long[] area = areas.get(i);
            long start = area[0];
            long end = area[1];
            // Percentages are rounded up.
            int startPercent = (int) (((100 * start) / total) + (((100 * start) % total != 0 ? 1 : 0) == 0 ? 0 : 1));
            int endPercent = (int) (((end * 100) / total) + (((end * 100) % total != 0 ? 1 : 0) == 0 ? 0 : 1));
            if (startPercent > 0) {
                startIndex = startPercent;
            } else {
                startIndex = 0;
            }
            if (endPercent <= 0) {
                endPercent = 0;
            }
            if (endPercent > 100) {
                endPercent = 100;
            }
            for (int j = 0; j < progressList.size(); j++) {
                if (j >= startIndex && j <= endPercent) {
                    ProgressBean progressBean = progressList.get(j);
                    progressBean.setDefault(false);
                    progressList.set(j, progressBean);
                }
            }
        }
    }
}

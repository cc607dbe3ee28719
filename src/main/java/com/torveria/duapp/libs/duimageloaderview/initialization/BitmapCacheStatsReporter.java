/*
 * Builds a snapshot of the Fresco bitmap memory cache and the JVM heap, reports it through DuBpm
 * under the OomTracker section, and logs it as a warning. NonEmptyUriPredicate picks the cached
 * entries whose key has a non-empty URI. Each picked entry becomes a JSON object with its URL, the
 * page from a CallerContextEntity caller context when there is one, and its client count. Every
 * value goes into one string map with entry counts, heap headroom, the pipeline's reportData text
 * and the disk cache size.
 */
package com.torveria.duapp.libs.duimageloaderview.initialization;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm;
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.CallerContextEntity;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Lazy;
import kotlin.text.StringsKt;

import maps.MapBuilder2;
import org.json.JSONArray;
import org.json.JSONObject;

public final class BitmapCacheStatsReporter implements Runnable {
    @Override
    public final void run() {
        try {
            final ImagePipelineFactory imagePipelineFactory = Fresco.getImagePipelineFactory();
            final JSONArray jsonArray = new JSONArray();
            // Only entries whose key has a non-null, non-empty URI string are kept. The total
            // count further down comes from a second getCachedEntries() call.
            final ArrayList<Map.Entry<CacheKey, CountingMemoryCache.Entry<CacheKey, CloseableImage>>> matchingEntries = imagePipelineFactory.getBitmapCountingMemoryCache().getCachedEntries().getMatchingEntries(new NonEmptyUriPredicate());
            for (final Map.Entry<CacheKey, CountingMemoryCache.Entry<CacheKey, CloseableImage>> entry : matchingEntries) {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", entry.getKey().getUriString());
                if (entry.getKey() instanceof BitmapMemoryCacheKey) {
                    final Object callerContext = ((BitmapMemoryCacheKey) entry.getKey()).getCallerContext();
                    if (callerContext != null && callerContext instanceof CallerContextEntity) {
                        jsonObject.put("page", ((CallerContextEntity) callerContext).page);
                    }
                }
                jsonObject.put("clientCount", entry.getValue().clientCount);
                jsonArray.put(jsonObject);
            }
            // Headroom is max minus used, and used is total minus free. With max 512 MB, total 300
            // MB and free 100 MB, used is 200 MB and 312 MB is reported.
            final long usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
            final long freeMemory = Runtime.getRuntime().maxMemory() - usedMemory;
            final int count = imagePipelineFactory.getBitmapCountingMemoryCache().getCachedEntries().getCount();
            final Map map = MapBuilder2.of(
                    "type",
                    "图片库申请的内存到达设置上限"
            );
            map.put("bitmapCountingMemoryCacheNum", String.valueOf(count));
            // Total entry count minus the entries the predicate kept. For example, 50 cached
            // entries with 47 having a URI gives "3".
            map.put("String2", String.valueOf(count - matchingEntries.size()));
            // Removing every backslash turns the escaped "\/" in the JSON text back into "/". It
            // also drops the backslash of any other escape.
            map.put("String1", jsonArray.toString().replace("\\", ""));
            // Integer division by 1048576 truncates to whole mebibytes, so 3,000,000 bytes shows
            // as "2 MB".
            map.put("freeMemory", String.valueOf(freeMemory / 1048576L) + " MB");
            final String reportData = imagePipelineFactory.reportData();
            map.put("reportData", reportData != null ? reportData : "");
            final FileCache mainFileCache = imagePipelineFactory.getMainFileCache();
            if (mainFileCache != null) {
                map.put("FileCacheSize", String.valueOf(mainFileCache.getSize() / 1048576L) + " MB");
            }
            // reading the field makes sure DuBpm is initialized
            final Lazy<DuBpm> instance = DuBpm.instance;
            DuBpm.Companion.report(DuBpm.Section.OomTracker, map, null, 12);
            FLog.w("图片库申请的内存到达设置上限", String.valueOf(map));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

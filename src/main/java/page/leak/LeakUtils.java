/*
 * Static state shared by Activity and Fragment detection: the published-class map, the
 * created-Activity counter and the foreground flag. It also holds helpers to read the ART
 * blocking-GC count and to force a collection.
 */
package page.leak;

import android.os.Build;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

import logging.Logger2;

// 记录 Activity 泄漏的信息
public final class LeakUtils {

    // 记录下上传的 Activity/Fragment的泄漏信息
    public static final HashMap<String, Long> publishedLeaks = new HashMap<>();

    // 已创建的 Activity 总数
    public static final AtomicLong createdActivityCount = new AtomicLong(0);

    /**
     * Written by main-thread lifecycle callbacks and read by sentinel finalizers on another
     * thread, hence volatile.
     */
    public static volatile boolean inForeground;

    /**
     * Returns 0 below API 23 or when the stat cannot be parsed, for example when getRuntimeStat
     * returns null.
     */
    public static int getBlockingGcCount() {
        if (Build.VERSION.SDK_INT < 23) {
            return 0;
        } else {
            try {
                // 读取 GC 阻塞 次数
                return Integer.parseInt(GcStatsReader.readBlockingGcCount());
            } catch (Throwable e) {
                Logger2.tag("pageLeak").exception(e);
                return 0;
            }
        }
    }

    public static boolean isPublished(String key) {
        // All access shown synchronizes on the map itself, including the writers in the detectors
        // and shouldReportLeak.
        synchronized (publishedLeaks) {
            boolean isSet = publishedLeaks.containsKey(key);

            if (isSet) {
                long value = publishedLeaks.get(key);
                // A stored value of 0 or less counts as unpublished and is removed; the writers
                // shown store currentTimeMillis.
                if (value <= 0) {
                    publishedLeaks.remove(key);
                    isSet = false;
                }
            }

            return isSet;
        }
    }


    public static void triggerGc() {
        // 触发GC
        Logger2.tag("pageLeak").debug("triggering gc...");

        // Blocks the calling thread for about 500 ms between the GC request and running pending
        // finalizers, which is also when sentinel finalize methods may post.
        Runtime.getRuntime().gc();

        SystemClock.sleep(500);

        Runtime.getRuntime().runFinalization();
        Logger2.tag("pageLeak").debug("gc was triggered.");
    }
}

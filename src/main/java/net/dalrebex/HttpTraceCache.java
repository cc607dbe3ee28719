/*
 * Static access to one shared NetDetailCache. Each operation locks that cache object, so clearing,
 * copying and limit changes do not interleave with one another. The limit setters trim right after
 * storing the new value, so existing entries obey it at once.
 */
package net.dalrebex;

import app.apm.ApmErrors;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class HttpTraceCache {
    @NotNull
    public static final NetDetailCache cache = new NetDetailCache(50, 60000, 0);

    public static void clear() {
        NetDetailCache c = cache;
        synchronized (c) {
            c.timestamps.clear();
            c.values.clear();
        }
    }

    /**
     * Returns a snapshot list that callers can iterate without the lock; any failure is reported
     * through ApmErrors and yields an empty list.
     */
    @NotNull
    public static ArrayList getAllCached() {
        try {
            ArrayList copy;
            NetDetailCache c = cache;
            synchronized (c) {
                copy = new ArrayList<>(c.values);
            }
            return copy;
        } catch (Exception e) {
            ApmErrors.reportWithTag("HttpTraceCache", "get_all_cache_failed", e);
            return new ArrayList<>();
        }
    }

    public static void setMaxSize(int i) {
        NetDetailCache c = cache;
        synchronized (c) {
            c.capacity = i;
            c.trim();
        }
    }

    public static void setExpireTime(long j) {
        NetDetailCache c = cache;
        synchronized (c) {
            c.maxAgeMillis = j;
            c.trim();
        }
    }
}

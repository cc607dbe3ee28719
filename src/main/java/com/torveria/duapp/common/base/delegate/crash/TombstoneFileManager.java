/*
 * Holds the launch start time, a single-thread executor and a retention window that together
 * decide which crash tombstones this launch handles. shouldHandle combines the start time and the
 * retention window.
 */
package com.torveria.duapp.common.base.delegate.crash;

import android.content.Context;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.helper.apm.CrashReportHelper;
import com.torveria.peldalio.threadpool.canary.proxy.ShadowThreadPoolExecutor;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TombstoneFileManager {

    @NotNull
    public final Context context;

    public final long startTime;

    public final ShadowThreadPoolExecutor executor;

    public final long retentionMillis;

    public TombstoneFileManager(@NotNull Context context, long startTime2) {

        this.context = context;
        this.startTime = startTime2;
        // One worker thread: the upload work runs one task at a time, in order.
        executor = new ShadowThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                new LaunchCrashThreadFactory(), "\u200bcom.torveria.duapp.common.base.delegate.crash.TombstoneFileManager");
        // The retention period comes from remote config in days and defaults to 21, which is 21 ×
        // 86,400,000 = 1,814,400,000 ms.
        retentionMillis = RemoteConfigHelper.getLong(21L, "newCrash", "crashTimeout") * 24 * 60 * 60 * 1000L;
    }

    // 崩溃发生在本次启动 2 秒之前，且未超过保留时长
    public static final boolean shouldHandle(TombstoneFileManager manager, Map tombstone) {
        // A tombstone with no readable time is treated as crashing now, so it fails the 2-second
        // test and is skipped.
        long crashTime = CrashReportHelper.getTimeMillisOrDefault(tombstone, System.currentTimeMillis());
        // Example: start 10,000 and crash 7,000 gives 3,000 > 2,000, so the first test passes.
        // Math.abs means crash times ahead of the clock are also measured against the retention
        // window.
        return manager.startTime - crashTime > 2000L && Math.abs(System.currentTimeMillis() - crashTime) < manager.retentionMillis;
    }
}

/*
 * Measures elapsed time per key: start stamps SystemClock.uptimeMillis, and stop logs the
 * difference and forgets the key. Both do nothing unless the TimeRecorder tag was loggable at
 * VERBOSE when the class loaded.
 */
package com.torveria.duapp.modules.rn.utils;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 时间记录器，用于记录耗时
 */
public final class TimeRecorder {
    public static final boolean enabled = Log.isLoggable("TimeRecorder", Log.VERBOSE);
    public static ConcurrentHashMap<String, Long> startTimes;

    /**
     * 开始记录时间，key代表一个任务历程
     */
    public static void start(@NonNull String key) {
        if (enabled) {
            if (startTimes == null) {
                startTimes = new ConcurrentHashMap<>();
            }
            // Starting a key that is already started overwrites its earlier stamp.
            startTimes.put(key, SystemClock.uptimeMillis());
        }
    }

    /**
     * 停止记录时间，key代表一个任务历程
     */
    public static void stop(@NonNull String key) {
        if (enabled) {
            if (startTimes == null) {
                startTimes = new ConcurrentHashMap<>();
            }
            Long startTime = startTimes.get(key);
            // A stop without a matching start logs nothing. If start runs at 1000 and stop at
            // 1250, the log shows 250ms.
            if (startTime != null) {
                MiniLog.verbose("TimeRecorder", key + "  time spent=" + (SystemClock.uptimeMillis() - startTime) + "ms");
                startTimes.remove(key);
            }
        }
    }
}

package com.torveria.duapp.common.utils;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Times a named step (exposure passes and the like): startTimer notes when it began, stopTimer
 * logs how long it took. Recording is on only while the "TimeRecorder" log tag is verbose.
 */
public final class TimeRecorder {
    public static final boolean enabled = Log.isLoggable("TimeRecorder", Log.VERBOSE);
    private static final ConcurrentHashMap<String, Long> startTimes = new ConcurrentHashMap<>();

    private TimeRecorder() {
    }

    public static void startTimer(@NonNull String key) {
        if (enabled) {
            startTimes.put(key, SystemClock.uptimeMillis());
        }
    }

    /** Logs the time spent since startTimer(key), with extra appended when given. */
    public static void stopTimer(@NonNull String key, @Nullable Object extra) {
        if (!enabled) {
            return;
        }
        Long startTime = startTimes.remove(key);
        if (startTime != null) {
            Log.v("TimeRecorder", key + " time spent=" + (SystemClock.uptimeMillis() - startTime) + "ms"
                    + (extra == null ? "" : " " + extra));
        }
    }
}

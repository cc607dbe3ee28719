package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.os.SystemClock;

import com.torveria.duapp.libs.duimageloaderview.apm.BlinkListener;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import app.log2.AppLogger;

/**
 * Writes the image blink events of SlideshowBlink to the app log while the "oom" config turns
 * enableBlinkLog on, at most once per blinkLogIntervalTime2 hours.
 */
public final class ImageBlinkReporter implements BlinkListener {
    public final DuImageInitTask task;

    /** Uptime of the last written event; 0 before the first. */
    public long lastLogTime;

    public ImageBlinkReporter(DuImageInitTask task) {
        this.task = task;
    }

    @Override
    public void report(@NotNull HashMap<String, String> params) {
        if (!task.blinkLogEnabled) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        long intervalMillis = task.blinkLogIntervalTime * 3600000L;
        if (lastLogTime != 0L && now - lastLogTime < intervalMillis) {
            return;
        }
        lastLogTime = now;
        AppLogger.tag("BlinkTracker").warn(params.toString());
    }
}

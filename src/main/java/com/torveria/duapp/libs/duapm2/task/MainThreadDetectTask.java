/*
 * Measures main-thread latency by keeping a message cycling on a main-looper handler every
 * intervalMs and recording how late each one runs. Every handled message appends a SampleRecord to
 * the list of each TaskHolder in detectors, then schedules the next message while any holder
 * remains. All state is static and shared through INSTANCE; onStart reads the interval and cache
 * size from config and starts the cycle.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.appstate.TaskHolder;
import app.report2.BiReporter;
import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;

public final class MainThreadDetectTask extends ApmTask<MainThreadInfo> {

    @NotNull
    public static final MainThreadDetectTask INSTANCE;

    public static long intervalMs;
    public static int delayCacheSize;

    @NotNull
    public static final ArrayList<TaskHolder> detectors;
    public static long lastSampleTime;

    private static MainThreadHandler handler;

    @NotNull
    @Override
    public final String getTaskName() {
        return "mainThreadDetect";
    }

    @Override
    public final void onStart() {
        intervalMs = config.getExtraLong("main_thread_detect_interval", 100L);
        delayCacheSize = config.getExtraInt("main_thread_delay_cache", 50);
        // Starting only when no message is pending keeps repeated onStart calls from running two
        // cycles.
        if (!handler.hasMessages(0)) {
            lastSampleTime = SystemClock.uptimeMillis();
            handler.sendEmptyMessageDelayed(0, intervalMs);
        }
    }

    @Override
    public final void onStop() {
        //do nothing
    }

    static {
        INSTANCE = new MainThreadDetectTask();
        intervalMs = 100L;
        delayCacheSize = 50;
        detectors = new ArrayList<>();
        handler = new MainThreadHandler(Looper.getMainLooper());
        lastSampleTime = -1;
    }

    public static final class SampleRecord {

        public long timestampMs;
        public int elapsedMs;

        @Override
        @NotNull
        public final String toString() {
            return String.valueOf(this.elapsedMs);
        }
    }

    public static final class MainThreadHandler extends Handler {

        public MainThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NotNull Message message) {
            long now = SystemClock.uptimeMillis();
            // Elapsed spans from scheduling to handling and so includes the interval itself: with
            // 100 ms, an elapsed of 340 means the message ran 240 ms late.
            int elapsed = (int) (now - lastSampleTime);

            for (TaskHolder holder : detectors) {
                // Each holder gets its own record, stamped with the message's scheduled uptime
                // from getWhen.
                SampleRecord item = INSTANCE.createItem(message, elapsed);
                if (0L > item.timestampMs) {
                    continue;
                }
                List samples = holder.tasks;
                int capacity = holder.cacheSize;
                int mode = holder.index;
                // mode 0 keeps the first samples once full, mode 1 evicts the oldest one
                if (mode == 0 && samples.size() >= capacity) {
                    continue;
                }
                try {
                    samples.add(item);
                    // A holder in mode 1 with capacity 50 drops index 0 on its 51st sample, while
                    // a mode other than 0 or 1 keeps growing without limit.
                    if (mode == 1 && samples.size() > capacity) {
                        samples.remove(0);
                    }
                } catch (Throwable e) {
                    // A failed add is reported and the loop moves on to the next holder.
                    BiReporter.reportException("main_thread_detect_error", e);
                }
            }

            // With no holders left the cycle ends and lastSampleTime resets to 0; a later onStart
            // finds no pending message and restarts it.
            if ((detectors.size() > 0)) {
                lastSampleTime = SystemClock.uptimeMillis();
                sendEmptyMessageDelayed(0, intervalMs);
            } else {
                lastSampleTime = 0L;
            }

        }
    }

    private SampleRecord createItem(Message message, int elapsed) {
        SampleRecord item = new SampleRecord();
        item.timestampMs = message.getWhen();
        item.elapsedMs = elapsed;
        return item;
    }
}

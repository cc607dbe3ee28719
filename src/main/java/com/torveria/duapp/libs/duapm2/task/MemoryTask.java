/*
 * Samples memory every tick and reports it. init compares isFix29New with the sample rate and
 * either schedules MemoryFixEnableTask after a delay or clears memoryFixApplied. Once that flag is
 * set, on API 29 each tick reads memory through native ArtUtil.getMemoryInfo; all other cases use
 * MemoryReporter.collectMemoryUsage. Every sample is tagged with the foreground state and
 * reported. A failed read sends a BI result event instead, and a sample whose total memory is not
 * positive sends an exception event.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;

import com.torveria.duapp.libs.duapm2.TaskConfig;
import com.torveria.duapp.libs.duapm2.info.MemoryInfo;
import com.torveria.duapp.libs.duapm2.jni.ArtUtil;

import java.util.HashMap;
import java.util.Map;

import app.apm2.ApmClient;
import monitor.core.MetricCallback;
import monitor.core.ModuleListener;
import logging.Logger2;
import app.monitor.ActivityLifecycleTracker;
import app.perf.MemoryReporter;
import app.report2.BiReporter;
import app.apm.core.ApmThreads;

public final class MemoryTask extends PeriodicApmTask<MemoryInfo> {

    /**
     * Static, so it is shared by every MemoryTask; it is written by MemoryFixEnableTask on the
     * background handler and read in onTick.
     */
    public static boolean memoryFixApplied;

    @Override
    public String getTaskName() {
        return "memory";
    }

    @Override
    public void init(@NonNull TaskConfig config,
                     @NonNull Application application,
                     @NonNull MetricCallback callback,
                     @NonNull ModuleListener moduleListener) {
        super.init(config, application, callback, moduleListener);

        if (this.config.getExtraDouble("isFix29New", 0f) > ApmClient.getInstance().getSampleRate()) {
            // Defaults to 10 s; with a delay of 0 or less, nothing is posted and the flag keeps
            // its current value.
            long mem29FixDelay = this.config.getExtraLong("isFix29NewDelay", 1000 * 10L);
            if (mem29FixDelay > 0) {
                ApmThreads.getBgHandler().postDelayed(new MemoryFixEnableTask(), mem29FixDelay);
            }
        } else {
            memoryFixApplied = false;
        }
    }

    @Override
    public long getIntervalMs() {
        // The sample interval comes from the config, with 1000 ms as the default.
        return config.getSampleInterval(1000);
    }

    @Override
    public void onTick() {
        MemoryInfo memoryInfo;
        try {
            if (memoryFixApplied) {
                if (Build.VERSION.SDK_INT == 29 && memoryFixApplied) {
                    try {
                        int[] memoryUsageInfo = ArtUtil.getMemoryInfo();
                        // The first three entries of the native array are passed to the MemoryInfo
                        // constructor in order.
                        memoryInfo = new MemoryInfo(memoryUsageInfo[0], memoryUsageInfo[1], memoryUsageInfo[2]);
                    } catch (UnsatisfiedLinkError e) {
                        Logger2.root.logError(e);
                        memoryInfo = MemoryReporter.collectMemoryUsage();
                    }
                } else {
                    memoryInfo = MemoryReporter.collectMemoryUsage();
                }
            } else {
                memoryInfo = MemoryReporter.collectMemoryUsage();
            }
        } catch (Exception e) {
            // After any failure the tick logs, sends a BI event with memory_result "false", and
            // reports nothing.
            Logger2.tag("c0").logFormatted("getMemoryData fail: %s", e.toString());
            HashMap<String, String> biMaps = new HashMap<>();
            biMaps.put("bi_id", "amp_memory_result");
            biMaps.put("memory_result", "false");
            BiReporter.send(biMaps);
            memoryInfo = null;
        }

        if (memoryInfo != null) {
            // foreground is 1 unless ActivityLifecycleTracker reports the app in the background.
            memoryInfo.foreground = ActivityLifecycleTracker.inBackground ? 0 : 1;
            reportEvent(memoryInfo);
        }

        if (memoryInfo != null && memoryInfo.totalMemory <= 0) {
            Map<String, String> biMaps = memoryInfo.toMap();
            // the exception is reported only once
            if (!BiReporter.debugEnabled) {
                ((HashMap<String, String>) biMaps).put("bi_id", "amp_memory_exception");
                BiReporter.send((HashMap<String, String>) biMaps);
                BiReporter.debugEnabled = true;
            }
        }
    }
}

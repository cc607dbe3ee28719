/*
 * Receives evroNex page-startup metrics from the trace manager and, on a scheduled-executor
 * thread, decides whether and how to report them through the owning EvroNexMetricTask. A metric is
 * tagged slow against the task's page and UE thresholds. It is kept when the task's fixed random
 * bucket is below the normal sample rate or, failing that, below a slow-case rate. Kept events
 * gain landing-page times when they carry a source tag, flame graphs and a five-second CPU window
 * when slow, and HTTP traces when the UE startup is slow. The task fields are read when the
 * runnable runs, not when the metric arrives.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.text.TextUtils;

import app.appstate.AppStateMonitor;
import cpu.CpuProfileHolder;
import net.dalrebex.HttpTraceCache;
import net.dalrebex.NetDetailCache;
import app.apm.model.TimedMessage;
import app.monitor.JavaStackSampler;
import app.report2.BiReporter;
import app.apm.ApmErrors;
import app.apm.SafeRunnable;
import app.apm.core.ApmThreads;
import app.evronex.MetricListener;

import com.torveria.duapp.libs.duapm2.MetricEvent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class EvroNexCallback implements MetricListener {

    public final EvroNexMetricTask task;

    public EvroNexCallback(EvroNexMetricTask task) {
        this.task = task;
    }

    @Override
    public void onMetric(@NotNull MetricEvent metric) {
        // A disabled task drops the metric before any work is scheduled.
        if (!task.isEnabled()) {
            return;
        }

        SafeRunnable runnable = new SafeRunnable() {
            @Override
            public final void doRun() {
                final MetricEvent event = metric;
                // The evroNex metric must be present. It is read through Number so any boxed
                // numeric type works.
                final long evroNex = ((Number) event.getMetrics().get("evroNex")).longValue();

                boolean tooSlowPageStart = evroNex > task.slowStartupThresholdMs;
                event.setTag("slowEvroNex", tooSlowPageStart);

                boolean tooSlowUeStartup = false;
                long userExperienceEvroNex = 0;
                // The UE metric is optional. When it is absent, its value stays 0 and the
                // ueSlowEvroNex tag is not set.
                if (event.getMetrics().get("userExperienceEvroNex") != null) {
                    userExperienceEvroNex = ((Number) event.getMetrics().get("userExperienceEvroNex")).longValue();
                    tooSlowUeStartup = userExperienceEvroNex > task.ueSlowStartupThresholdMs;
                    event.setTag("ueSlowEvroNex", tooSlowUeStartup);
                }

                // sampleBucket is drawn once per task, so for a given rate one device either keeps
                // passing or keeps failing; for example, a bucket of 0.3 fails a rate of 0.1.
                boolean report = task.sampleRate > task.sampleBucket;

                if (!report) {
                    // 未命中普通采样时，慢启动按各自的采样率补采
                    if (userExperienceEvroNex > task.ueSlowStartupThresholdMs && task.ueSlowStartupSampleRate > task.sampleBucket) {
                        report = true;
                    }
                    // Example: with a bucket of 0.3, an evroNex of 1500 over a 1000 threshold and
                    // a slow rate of 0.5, report turns on and slowStartupSpecialSample is added.
                    if (evroNex > task.slowStartupThresholdMs && task.slowStartupSampleRate > task.sampleBucket) {
                        report = true;
                    }
                    if (report) {
                        event.setTag("slowStartupSpecialSample", true);
                    }
                }

                if (report) {
                    // Only events with a source tag get times measured from
                    // AppStateMonitor.startTime to the page end and, when that timestamp is
                    // positive, to the UE end.
                    if (!TextUtils.isEmpty(event.getTag("source"))) {
                        long appStartTime = AppStateMonitor.startTime;
                        long pageStartEnd = event.getTemporary().getLong("evroNexEndTimeStamp");
                        // The UE end defaults to 0 when missing, which skips
                        // appStartupToLandPageUeEnd.
                        long pageUEStartEnd = event.getTemporary().getLong("pageUEStartupEndTimeStamp", 0);
                        event.setMetric("appStartupToLandPageEnd", pageStartEnd - appStartTime);
                        if (pageUEStartEnd > 0) {
                            event.setMetric("appStartupToLandPageUeEnd", pageUEStartEnd - appStartTime);
                        }
                    }

                    if (tooSlowPageStart || tooSlowUeStartup) {
                        Long evroNexStartTime = event.getTrace().getStartTime();
                        // Example: start 5000, evroNex 1200 and UE 3500 give an end of 8500.
                        long evroNexEndTime = evroNexStartTime + Math.max(evroNex, userExperienceEvroNex);
                        long appStartTime = AppStateMonitor.startTime;
                        // An end below the start or below the app start is reported as
                        // start_end_invalid and no flame graph is attached, though CPU metrics are
                        // still added.
                        if (evroNexEndTime < evroNexStartTime || evroNexEndTime < appStartTime) {
                            BiReporter.reportError(null, "evroNexMetricTask", "start_end_invalid", "");
                        } else {
                            if (!TextUtils.isEmpty(event.getTag("source"))) {
                                // This slice runs from the app start to the slow end, for example
                                // from 2000 to 8500.
                                TimedMessage timedMessageFromStart = JavaStackSampler.buildFlameSlice(appStartTime, evroNexEndTime);
                                if (!TextUtils.isEmpty(timedMessageFromStart.message)) {
                                    event.setProperty("compressedFlameGraphFromAppStart", timedMessageFromStart.message);
                                }
                            }

                            TimedMessage timedMessage = JavaStackSampler.buildFlameSlice(evroNexStartTime, evroNexEndTime);
                            if (!TextUtils.isEmpty(timedMessage.message)) {
                                event.setProperty("compressedFlameGraph", timedMessage.message);
                            }
                        }

                        // CPU samples cover the 5000 ms before the computed end, for example from
                        // 3500 to 8500.
                        event.setExtra("cpuMetrics", CpuProfileHolder.cache.query(evroNexEndTime - 5000, evroNexEndTime));
                    }

                    if (tooSlowUeStartup) {
                        Long traceStartTime = event.getTrace().getStartTime();
                        Long traceEndTime = event.getTrace().getEndTime();
                        // HTTP traces are queried only for a finished trace, over its own start
                        // and end; if the query fails, the failure is reported and an empty list
                        // is attached instead.
                        if (event.getTrace().isFinished()) {
                            NetDetailCache netDetailCache = HttpTraceCache.cache;
                            ArrayList<?> traces;
                            try {
                                traces = netDetailCache.query(traceStartTime, traceEndTime);
                            } catch (Exception e) {
                                traces = new ArrayList<>();
                                ApmErrors.reportWithTag("HttpTraceCache", "get_cache_failed", e);
                            }
                            event.setExtra("httpTraces", traces);
                        }
                    }
                    task.reportEvent(event);
                }
            }
        };
        // Even with zero delay, the work moves off the caller's thread onto the scheduled
        // executor.
        ApmThreads.getScheduledExecutor().schedule(runnable, 0, TimeUnit.MILLISECONDS);
    }
}

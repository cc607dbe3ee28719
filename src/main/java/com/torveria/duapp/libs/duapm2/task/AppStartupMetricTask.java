/*
 * Collects the app startup metric and reports it as a single appStartup event. onConfigUpdate
 * records whether any config enabled the task. onStart registers the task with AppStartupTracker
 * and turns config rates into on/off flags by comparing them with the client's global sample rate.
 * The tracker then calls onStartupMetric, which builds the event on the background handler from
 * span costs, tracker tags, the process start time read from /proc, startup-option tags, a
 * slow-launch verdict with an optional flame graph, and both sample rates.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.os.Process;
import android.os.SystemClock;
import android.system.Os;
import android.system.OsConstants;

import app.apm2.ApmClient;
import app.apm2.ApmClient2;
import monitor.core.TaskConfigManager;
import app.apm.model.TimedMessage;
import app.monitor.JavaStackSampler;
import apmspeed.SpeedRecorder;
import app.startup2.AppStartupTracker;
import app.startup2.StartupMetricListener;
import app.apm.SafeRunnable;
import app.apm.core.ApmThreads;

import com.torveria.duapp.libs.duapm2.MetricEvent;
import com.torveria.duapp.libs.duapm2.TaskConfig;
import com.torveria.duapp.libs.duapm2.impl.appstartup.StartupMetric;
import com.torveria.duapp.libs.duapm2.metrics.SpanTrace;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("all")
public final class AppStartupMetricTask extends ApmTask<MetricEvent> implements StartupMetricListener {

    public volatile boolean configured;
    public volatile boolean enabledByConfig;
    public int slowLaunchThresholdMs;
    public boolean methodTraceEnabled;
    public volatile boolean uploadLaunchTaskEnabled;
    public volatile boolean uploadInvokeEnabled;

    @Override
    public String getTaskName() {
        return "appStartup";
    }

    @Override
    public synchronized void onConfigUpdate(TaskConfig config) {
        super.onConfigUpdate(config);
        // enabledByConfig only ever turns on, so a later disabling config leaves it true, while
        // configured records that any update arrived.
        if (config.isEnable()) {
            enabledByConfig = true;
        }
        configured = true;
    }

    @Override
    public synchronized void onStart() {
        super.onStart();
        AppStartupTracker.startupCallbacks.add(this);
        AppStartupTracker.startupMetric.setSplashAdvertShow(false);
        // Launches longer than this many milliseconds (default 1000) get slowLaunch=1 in
        // onStartupMetric.
        slowLaunchThresholdMs = config.getExtraInt("slowLaunchTime", 1000);
        float globalSampleRate = ApmClient.getInstance().getSampleRate();
        // Each flag is on when the configured rate exceeds the global sample rate. The upload
        // flags default to a rate of 1 and the trace flags to 0.
        methodTraceEnabled = config.getExtraFloat("methodTraceRate", 0f) > globalSampleRate;
        uploadLaunchTaskEnabled = config.getExtraFloat("uploadLaunchTaskEnable", 1f) > globalSampleRate;
        uploadInvokeEnabled = config.getExtraFloat("uploadInvokeLaunchEnable", 1f) > globalSampleRate;
        AppStartupTracker.startupTrackingEnabled = uploadInvokeEnabled;
        boolean enableHomeFrameTrace = config.getExtraFloat("homeFrameTraceEnable", 0f) > globalSampleRate;
        AppStartupTracker.observeFirstDrawOnResume = enableHomeFrameTrace;
    }

    @Override
    public void onStartupMetric(@NotNull final StartupMetric metric) {
        // Computed on the calling thread: 2 if some config enabled the task, 1 if configs arrived
        // but none enabled it, and 0 if none has arrived yet.
        final String firstInstallType = enabledByConfig ? "2" : configured ? "1" : "0";
        ApmThreads.getBgHandler().post(new SafeRunnable() {
            @Override
            public final void doRun() {
                List<SpanTrace> subTraces = metric.getSpanTrace().getSubTraces();
                for (SpanTrace trace : subTraces) {
                    // Only finished spans add a span_<name> metric; for example, a finished span
                    // named db adds span_db with its cost.
                    if (trace.isFinished()) {
                        metric.addMetric("span_" + trace.getName(), trace.getCostTime());
                    }
                }
                int authorizationFlag = SpeedRecorder.authorizationFlag;

                MetricEvent event = new MetricEvent();

                metric.assembleFirstInstallInfo(event, uploadInvokeEnabled, uploadLaunchTaskEnabled);
                event.setEventName("appStartup");
                for (Map.Entry<String, Long> metricEntry : metric.getMetrics().entrySet()) {
                    event.setMetric(metricEntry.getKey(), metricEntry.getValue());
                }
                final Map<String, String> tagMap = metric.getTags();
                tagMap.put("authorizationDialogShown", "0");
                tagMap.put("privacyDialogShown", "0");
                event.setTags(tagMap);
                event.setTag("first_install_event_type", firstInstallType);
                int pid = Process.myPid();
                long procStartTime = -1;
                long procStartElapsed = -1;
                try {
                    BufferedReader procStatusReader = new BufferedReader(new FileReader("/proc/" + pid + "/stat"));
                    try {
                        String line = procStatusReader.readLine();
                        // Starting from the first ") " skips the pid and the parenthesised command
                        // name, so the split counts only the fields after them.
                        int tagEndIndex = line.indexOf(") ");
                        line = line.substring(tagEndIndex);
                        // 从 ") " 起切分后，第 20 项即 stat 中的 starttime（单位为 clock tick）
                        List<String> parts = StringsKt.split(line, new String[]{" "}, false, 0);
                        long startTime = Long.parseLong(parts.get(20));
                        long tick = Os.sysconf(OsConstants._SC_CLK_TCK);

                        // Converts ticks since boot to milliseconds; for example, 4500 ticks at
                        // 100 ticks per second give 45000 ms.
                        procStartElapsed = startTime * 1000 / tick;
                    } finally {
                        procStatusReader.close();
                    }
                } catch (NumberFormatException | IndexOutOfBoundsException | IOException ignore) {
                }
                // On a read or parse failure procStartElapsed stays -1, and procStartTime is then
                // reported as -1.
                if (procStartElapsed != -1) {
                    // Shifts the boot-relative start onto the wall clock: with now at 1000000,
                    // elapsedRealtime at 50000 and procStartElapsed at 45000, the process started
                    // at 995000.
                    procStartTime = System.currentTimeMillis() - (SystemClock.elapsedRealtime() - procStartElapsed);
                }
                event.setMetric("globalRandom", ApmClient.getInstance().getSampleRate());
                event.setProperty("procStartTime", procStartTime);
                event.setProperty("appStartTime", metric.getAppLaunchStartTime());
                // Measured against procStartTime exactly as computed above, including the -1 case
                // when /proc could not be read.
                long appCreateCost = metric.getAppLaunchStartTime() - procStartTime;
                event.setMetric("appOnCreateElapsed", appCreateCost);
                event.setExtra("startupSpanTrace", metric.getSpanTrace());
                event.setExtra("home_launch_method_detail", metric.getMethodInfo());
                for (Map.Entry<String, String> tagEntry : (ApmClient.getInstance().getAttributes().getAllTag()).entrySet()) {
                    String key = tagEntry.getKey();
                    if (key.startsWith("tag_startupOpt")) {
                        // substring(4) drops the tag_ prefix, so tag_startupOptA becomes the tag
                        // startupOptA.
                        event.setTag(key.substring(4), tagEntry.getValue());
                    }
                }
                if (metric.getAppLaunchCostTime() > slowLaunchThresholdMs) {
                    event.setTag("slowLaunch", "1");
                    // The flame graph is attached only when the sampler is running, method tracing
                    // was sampled in, and the slice covering the launch is non-empty.
                    if (JavaStackSampler.running) {
                        if (methodTraceEnabled) {
                            TimedMessage timedMessage = JavaStackSampler.buildFlameSlice(metric.getAppLaunchStartTime(), metric.getAppLaunchCostTime());
                            String message = timedMessage.message;
                            if (message != null && message.length() > 0) {
                                event.setExtra("compressedFlameGraph", timedMessage.message);
                                event.setExtra("startSampleWallTime", timedMessage.timestamp);
                            }
                        }
                    }
                } else {
                    event.setTag("slowLaunch", "0");
                }
                ApmClient2 engine = ApmClient.getInstance().engine;
                // taskRandom records this task's sample rate, looked up with the engine's empty
                // config, or with null when there is no engine.
                event.setMetric("taskRandom", TaskConfigManager.getSampleRate(
                        getTaskName(),
                        engine == null ? null : engine.emptyConfig));
                reportEvent(event);
            }
        });
    }
}

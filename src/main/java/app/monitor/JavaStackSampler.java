/*
 * An APM task that samples the main thread's stack at a fixed interval and turns the samples into
 * flame-graph data on request. onStart reads config, registers low-usage listeners in LOW_USAGE
 * mode, and starts a ThreadStackSampler either at once or after workingDelay. onStop cancels
 * pending work and clears the recorder. The static currentRecorder, running and sampleIntervalMs
 * are shared with the static buildFlameSlice and getSampleInfo, which return empty results unless
 * sampling is running.
 */
package app.monitor;

import android.os.Handler;
import android.os.Looper;

import app.apm.ImageResizeUtils;
import app.apm.core.ApmThreads;
import app.apm.model.ThreadStackSampler;
import app.apm.model.TimedMessage;
import app.apm2.ApmClient;
import app.appstate.AppStateMonitor;
import app.report2.BiReporter;

import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper;
import com.torveria.duapp.libs.duapm2.helper.FlameGraphResult;
import com.torveria.duapp.libs.duapm2.info.BlockStackInfo;
import com.torveria.duapp.libs.duapm2.support.stacksampler.StackTraceItem;
import com.torveria.duapp.libs.duapm2.task.ApmTask;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class JavaStackSampler extends ApmTask<BlockStackInfo> {
    /**
     * Set in onStart from a rate gate and an optional expiry time, then passed to each new sampler
     * as hookEnabled.
     */
    public boolean android15Enabled;
    @Nullable
    public ThreadStackSampler recorder;
    /**
     * Delay before lowUsageRunnable stops the recorder once the app is in the background; config
     * key lowUsageModeInBackgroundTime overrides it.
     */
    public long lowUsageDelayMs = 10100060L;
    public String runningMode = "LOW_USAGE";
    public final Handler handler;
    public static long sampleIntervalMs;
    public static boolean running;
    public static ThreadStackSampler currentRecorder;

    /**
     * Set when a background stop is scheduled. LowUsageLifecycleListener restarts the recorder and
     * clears it only while it is true.
     */
    public boolean lowUsageScheduled = false;

    /**
     * Posted on the background handler after lowUsageDelayMs to stop the recorder;
     * LowUsageLifecycleListener cancels it or restarts sampling when an activity shows up again.
     */
    public final Runnable lowUsageRunnable = new Runnable() {
        @Override
        public final void run() {
            ThreadStackSampler current = recorder;
            if (current != null) {
                current.stop();
            }
        }
    };

    /**
     * Picks the samples covering a wall-clock window [startMs, endMs] and renders them as one
     * flame-graph text, stamped with the window start.
     */
    public static TimedMessage buildFlameSlice(long startMs, long endMs) {
        ThreadStackSampler sampler = currentRecorder;
        if (sampler != null && running) {
            // samples are stamped with elapsed realtime, the arguments with wall-clock time
            long realtimeStartMillis = TimeBase.elapsedStartMs;
            // Converts wall-clock arguments to the elapsed-realtime base of the samples. Example:
            // elapsed start 5000, wall start 100000 and startMs 100300 give mappedStart 5300.
            long mappedStart = realtimeStartMillis - TimeBase.wallClockStartMs + startMs;
            long mappedEnd = realtimeStartMillis - TimeBase.wallClockStartMs + endMs;
            TimedMessage timedMessage = new TimedMessage();
            List<StackTraceItem> samples = new ArrayList<>(sampler.getSamples());
            List<StackTraceItem> selected = new ArrayList<>();
            for (int i = 0; i < samples.size(); i++) {
                StackTraceItem item = samples.get(i);
                // Accepts samples from half an interval before the start. Example: with interval
                // 50 and mappedStart 5300, samples from 5275 on are taken.
                if (item.time >= mappedStart - sampler.intervalMs / 2L && item.time <= mappedEnd) {
                    selected.add(item);
                    continue;
                }

                // The scan relies on samples being in time order: the first sample past the window
                // end is kept as a closing sample and the loop stops.
                if (item.time > mappedEnd) {
                    selected.add(item);
                    break;
                }
            }
            FlameGraphResult result = DownloadMonitorHelper.buildFlameGraph(selected, true);
            // Maps mappedStart back to wall-clock time, which gives startMs again.
            timedMessage.timestamp = TimeBase.wallClockStartMs
                    + (mappedStart - TimeBase.elapsedStartMs);
            timedMessage.message = result.flameGraphText;
            return timedMessage;
        }
        return new TimedMessage();
    }

    /**
     * Builds block info from the newest samples covering length ms. On any exception it reports
     * the error and returns the info with whatever fields were already set.
     */
    public static BlockStackInfo getSampleInfo(long length) {
        BlockStackInfo blockStackInfo = new BlockStackInfo();
        try {
            ThreadStackSampler sampler = currentRecorder;
            if (sampler != null && running) {
                List<StackTraceItem> samples = new ArrayList<>(sampler.getSamples());
                List<StackTraceItem> samplesItems = samples;
                int iCount = samples.size();
                long interval = sampleIntervalMs;
                // Number of samples covering length; a count of 0 or less, or one at least as
                // large as the sample total, means use all samples. Example: length 500 and
                // interval 50 give 10, so with 40 samples only the last 10 are used. An interval
                // of 0 throws ArithmeticException, which the catch reports.
                int count = (int) (length / interval);
                if (count <= 0 || count >= iCount) {
                    count = iCount;
                }
                // Start estimated backwards from the last sample. Example: lastSampleTime 10000,
                // count 10 and interval 50 give 9500.
                blockStackInfo.startSampleTime = currentRecorder.lastSampleTime - count * interval;
                blockStackInfo.sampleInterval = interval;
                if (iCount > count) {
                    samplesItems = samples.subList(iCount - count, iCount);
                }
                FlameGraphResult result = DownloadMonitorHelper.buildFlameGraph(samplesItems, false);
                iCount = samplesItems.size();
                // stackTimes becomes the space-separated flameTimes entries, one per selected
                // sample; it stays unset when no sample was selected.
                if (iCount > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < iCount; i++) {
                        sb.append(result.flameTimes.get(i));
                        if (i != iCount - 1) {
                            sb.append(" ");
                        }
                    }
                    blockStackInfo.stackTimes = sb.toString();
                }
                blockStackInfo.flameGraph = result.flameGraphText;
            }
        } catch (Exception ex) {
            BiReporter.reportError(
                    null,
                    "stackSampler",
                    "getStackSampleInfo_failed",
                    ex.toString() + "\n"
                            + DownloadMonitorHelper.toStackTraceString(ex.getStackTrace()));
            ex.printStackTrace();
        }
        return blockStackInfo;
    }

    @Override
    public String getTaskName() {
        return "javaStackSampler2";
    }

    public JavaStackSampler() {
        super();
        Handler sampleHandler = ApmThreads.sampleHandler;
        this.handler = new Handler(ApmThreads.getBgLooper());
    }

    /**
     * Synchronized with onStop, so setup and teardown of the recorder never interleave.
     */
    @Override
    public final synchronized void onStart() {
        super.onStart();
        // Stored statically, so getSampleInfo divides by the same interval the sampler uses.
        sampleIntervalMs = config.getExtraLong("interval", 50L);
        runningMode = config.getExtraString("runningMode", "LOW_USAGE");
        long timeValidate = config.getExtraLong("android15EnableRateValidateTime", 0L);
        double rate = config.getExtraDouble("android15EnableRate", 0d);
        double sampleRate = ApmClient.getInstance().getSampleRate();
        // Enabled when the configured rate exceeds the client's sample rate and the validity time
        // is 0 or still in the future. Example: rate 0.3, sample rate 0.2 and time 0 give true.
        boolean android15RateOK = rate > sampleRate;
        android15Enabled = android15RateOK && (timeValidate == 0L || timeValidate > System.currentTimeMillis());

        ImageResizeUtils.maxStackDepth = config.getExtraInt("maxStackDepth", 200);
        lowUsageDelayMs = config.getExtraLong("lowUsageModeInBackgroundTime", lowUsageDelayMs);
        // In LOW_USAGE mode, going to the background schedules a stop, and creating or starting an
        // activity resumes sampling.
        if ("LOW_USAGE".equals(runningMode)) {
            LowUsageStateListener stateListener = new LowUsageStateListener(this);
            AppStateMonitor.addStateListener(stateListener);
            AppStateMonitor.addLifecycleCallbacks(new LowUsageLifecycleListener(this));
            AppStateMonitor.addStateListener(stateListener);
        }

        // A positive workingDelay defers the start, and the posted task rechecks isEnabled so a
        // task disabled in the meantime doesn't start; 0 or less starts at once.
        long workingDelay = config.getLong("workingDelay", 0L);
        if (workingDelay > 0L) {
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (isEnabled()) {
                        startSampling();
                    }

                }
            }, workingDelay);
        } else {
            startSampling();
        }
    }

    @Override
    public final synchronized void onStop() {
        super.onStop();
        // Drops a delayed start still pending on this handler.
        handler.removeCallbacksAndMessages(null);
        ThreadStackSampler currentSampler = recorder;
        if (currentSampler != null) {
            currentSampler.stop();
        }

        // Clearing the static state makes buildFlameSlice and getSampleInfo return empty results
        // from now on.
        running = false;
        recorder = null;
        currentRecorder = null;
    }

    public final void startSampling() {
        // A new sampler on each call, sampling the main looper's thread every sampleIntervalMs.
        ThreadStackSampler sampler = new ThreadStackSampler(Looper.getMainLooper().getThread(), sampleIntervalMs);
        recorder = sampler;
        sampler.hookEnabled = android15Enabled;
        sampler.start();
        // Published statically only after start, with running set last.
        currentRecorder = recorder;
        running = true;
    }
}

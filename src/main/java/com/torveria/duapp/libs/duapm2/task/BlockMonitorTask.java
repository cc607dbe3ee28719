/*
 * Reports message dispatches that outlast a timeout, each with the main thread's stack and, when a
 * sampler is running, flame-graph data. A MonitorRegistry callback posts a BlockCheckRunnable to a
 * handler on a private background thread when a dispatch starts and removes it when the dispatch
 * ends, so the runnable only fires for a dispatch still running after timeoutMs. The runnable then
 * captures the main looper thread's stack, gathers recent samples from JavaStackSampler and sends
 * one BlockInfo through reportEvent.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.apm.model.ThreadStackSampler;
import app.monitor.ActivityLifecycleTracker;
import app.report2.BiReporter;
import app.monitor.JavaStackSampler;
import stacktrace.StackTraceUtils;
import app.thread.ApmHandlerThread;
import app.thread.NamedThread;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper;
import com.torveria.duapp.libs.duapm2.helper.FlameGraphResult;
import com.torveria.duapp.libs.duapm2.info.BlockInfo;
import com.torveria.duapp.libs.duapm2.info.BlockStackInfo;
import com.torveria.duapp.libs.duapm2.support.stacksampler.StackTraceItem;
import looper.MonitorRegistry;

public final class BlockMonitorTask extends ApmTask<BlockInfo> {

    public final ApmHandlerThread blockThread = new ApmHandlerThread("duapm_blockThread", "\u200bcom.torveria.duapp.libs.duapm2.task.BlockInfoTask");
    public BlockCheckRunnable blockRunnable;
    public Handler handler;
    public long timeoutMs;
    public MonitorRegistry.MonitorCallback listener2;

    @Override
    public final String getTaskName() {
        return "block";
    }

    @Override
    public final synchronized void onStart() {
        super.onStart();
        // The timeout defaults to 2000 ms and is clamped to 500..5000 ms, so a configured 300
        // becomes 500 and 8000 becomes 5000.
        timeoutMs = config.getTimeoutTime(2000L);
        if (timeoutMs < 500) {
            timeoutMs = 500;
        } else if (timeoutMs > 5000) {
            timeoutMs = 5000;
        }
        // The thread is started once; a later onStart after onStop finds it alive and keeps the
        // existing handler, since onStop never quits the thread.
        if (!blockThread.isAlive()) {
            NamedThread.setThreadName(blockThread, "\u200bcom.torveria.duapp.libs.duapm2.task.BlockInfoTask");
            blockThread.start();
            handler = new Handler(blockThread.getLooper());
        }
        listener2 = new MonitorRegistry.MonitorCallback() {
            @Override
            public final boolean isValid() {
                return true;
            }

            @Override
            public final void dispatchEnd() {
                dispatching = false;
                if (handler != null) {
                    // A dispatch that ends before the timeout cancels its pending check, so no
                    // block is reported for it.
                    handler.removeCallbacks(blockRunnable);
                }
            }

            @Override
            public final void dispatchStart(String blockMsg) {
                dispatching = true;
                if (handler != null) {
                    // Each dispatch replaces blockRunnable, and its elapsedRealtime start time is
                    // carried into the report as startTime.
                    blockRunnable = new BlockCheckRunnable(SystemClock.elapsedRealtime());
                    handler.postDelayed(blockRunnable, timeoutMs);
                }
            }
        };
        MonitorRegistry.register(listener2);
    }

    @Override
    public final synchronized void onStop() {
        super.onStop();
        if (handler != null) {
            // Clearing every pending check keeps a dispatch already in progress from reporting
            // after the task stopped.
            handler.removeCallbacksAndMessages(null);
        }
        MonitorRegistry.unregister(listener2);
        listener2 = null;
    }

    public final class BlockCheckRunnable implements Runnable {

        public final long startTime;

        public BlockCheckRunnable(long startTime) {
            this.startTime = startTime;
        }

        @Override
        public final void run() {
            // No report is produced while a debugger is attached or the task is disabled.
            if (!Debug.isDebuggerConnected() && isEnabled()) {
                StringBuilder builder = new StringBuilder();
                // The stack is taken when the check fires, timeoutMs after the dispatch started,
                // and each frame goes on its own line.
                StackTraceElement[] trace = StackTraceUtils.trimStackTrace(Looper.getMainLooper().getThread());
                for (StackTraceElement stackTraceElement : trace) {
                    builder.append(stackTraceElement.toString()).append("\n");
                }
                String msg = builder.toString();
                BlockInfo blockInfo = new BlockInfo();
                blockInfo.flameGraph = "";
                blockInfo.stackTrace = msg;
                blockInfo.timeout = timeoutMs;
                blockInfo.inBackground = ActivityLifecycleTracker.inBackground;
                blockInfo.startTime = startTime;
                BlockStackInfo stackInfo = new BlockStackInfo();
                try {
                    // Without a running sampler the stackInfo fields keep their defaults, and
                    // those are what get copied into the report.
                    ThreadStackSampler sampler = JavaStackSampler.currentRecorder;
                    if (sampler != null && JavaStackSampler.running) {
                        stackInfo.startSampleTime = startTime;
                        stackInfo.sampleInterval = JavaStackSampler.sampleIntervalMs;
                        ConcurrentLinkedQueue queue = sampler.getSamples();
                        ArrayList samples = new ArrayList<>(queue);
                        ArrayList matched = new ArrayList<>();
                        // collect the samples taken around the blocked period
                        for (int i = 0; i < samples.size(); i++) {
                            StackTraceItem item = (StackTraceItem) samples.get(i);
                            long offset = item.time - startTime;
                            long interval = JavaStackSampler.sampleIntervalMs;
                            // Samples from one interval before the start onward are kept; with
                            // startTime 10000 and a 50 ms interval, one at 9960 is kept and one at
                            // 9900 is skipped.
                            if (offset >= -interval) {
                                matched.add(item);
                            } else if (offset > interval + timeoutMs) {
                                matched.add(item);
                                break;
                            }
                        }
                        FlameGraphResult result = DownloadMonitorHelper.buildFlameGraph(matched, false);
                        stackInfo.flameGraph = result.flameGraphText;
                        int size = matched.size();
                        if (size > 0) {
                            // The first size entries of flameTimes are joined with single spaces,
                            // so three entries become "a b c" with no trailing space.
                            StringBuilder timesBuilder = new StringBuilder();
                            for (int i = 0; i < size; i++) {
                                timesBuilder.append(result.flameTimes.get(i));
                                if (i != size - 1) {
                                    timesBuilder.append(" ");
                                }
                            }
                            stackInfo.stackTimes = timesBuilder.toString();
                        }
                    }
                } catch (Exception e) {
                    BiReporter.report(null, "stackSampler", "getStackSampleInfo_failed_for_block",
                            e.toString() + "\n" + DownloadMonitorHelper.toStackTraceString(e.getStackTrace()));
                }
                // This replaces the empty flameGraph set earlier with the sampler's graph, or its
                // default when sampling was skipped.
                blockInfo.flameGraph = stackInfo.flameGraph;
                blockInfo.sampleInterval = stackInfo.sampleInterval;
                blockInfo.flameTimes = stackInfo.stackTimes;
                reportEvent(blockInfo);
            }
        }
    }
}

/*
 * Starts evroNex page-startup monitoring by installing an EvroNexCallback on the trace manager,
 * optionally after a configured delay on the background handler. onStart loads the sample rates
 * and thresholds from the config, and the callback reads them, together with sampleBucket, for
 * each metric.
 */
package com.torveria.duapp.libs.duapm2.task;

import app.appstate.AppStateMonitor;
import app.apm.ApmErrors;
import app.apm.core.ApmThreads;

import com.renralin.observability.extension.evronex.EvroNexTraceManager;

import java.util.Random;

public final class EvroNexMetricTask extends ApmTask {
    /**
     * Drawn once, in [0, 1), when the task is built; a rate r passes when it exceeds the bucket,
     * so r = 1 always passes and r = 0 never does.
     */
    public final float sampleBucket = new Random().nextFloat();
    public float sampleRate = 0.1f;
    public float slowStartupSampleRate = 0.2f;
    public float ueSlowStartupSampleRate = 0.5f;
    public int slowStartupThresholdMs = 1000;
    public int ueSlowStartupThresholdMs = 3000;

    // 加上delayStart 后，可能在onStop的时候还没有触发
    public Runnable delayedStartTask;

    @Override
    public synchronized void onStart() {
        super.onStart();

        long delayStart = config.getExtraLong("delayStart", 0);
        // These config defaults replace the field initialisers, so both slow rates become 0.01
        // unless configured.
        sampleRate = config.getExtraFloat("sampleRate", 0.1f);
        slowStartupSampleRate = config.getExtraFloat("slowStartupSampleRate", 0.01f);
        ueSlowStartupSampleRate = config.getExtraFloat("ueSlowStartupSampleRate", 0.01f);
        slowStartupThresholdMs = config.getExtraInt("slowStartupCostTimeThreshold", 1000);
        ueSlowStartupThresholdMs = config.getExtraInt("ueSlowStartupCostTimeThreshold", 3000);
        // On whitelisted devices every metric passes sampling, because all three rates are set to
        // 1.
        if (config.isWhiteDevice()) {
            sampleRate = 1f;
            slowStartupSampleRate = 1f;
            ueSlowStartupSampleRate = 1f;
        }
        if (delayStart > 0) {
            delayedStartTask = new Runnable() {
                @Override
                public void run() {
                    startMetricInternal();
                }
            };
            // delayStart is in milliseconds; onStop removes the runnable if it is still pending.
            ApmThreads.getBgHandler().postDelayed(delayedStartTask, delayStart);
        } else {
            startMetricInternal();
        }
    }

    @Override
    public String getTaskName() {
        return "evroNexMetricTask";
    }

    private void startMetricInternal() {
        try {
            EvroNexTraceManager traceManager = EvroNexTraceManager.INSTANCE;
            // touches AppStateMonitor so that it is initialized
            AppStateMonitor appStateMonitor = AppStateMonitor.INSTANCE;
            traceManager.install(new EvroNexCallback(this));
        } catch (Exception e) {
            ApmErrors.reportUnexpectedException(e);
        }
    }

    @Override
    public synchronized void onStop() {
        super.onStop();
        if (delayedStartTask != null) {
            ApmThreads.getBgHandler().removeCallbacks(delayedStartTask);
        }
    }
}

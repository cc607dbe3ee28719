/*
 * Watches the main thread for stalls. onStart reads the thresholds from the task config, builds
 * the SlidingWindow and resets the timing fields. It then registers a LooperMessageMonitor with
 * MonitorRegistry and a MessageDispatchListener with MessageHooks. Both callbacks read and write
 * this object's public fields directly and push TimedEvents into watchdog. onStop unregisters both
 * callbacks and drops the references, so the pair must be called in order.
 */
package com.torveria.duapp.libs.duapm2.task;

import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;
import com.torveria.duapp.libs.duapm2.info.TimedEvent;

import xcrash.AnrLogSwitch;

import app.apm2.ApmClient;
import looper.MonitorRegistry;
import app.monitor.MessageHooks;
import app.startup2.AppStartupTracker;

public final class AnrTask extends ApmTask<MainThreadInfo> {
    /**
     * Receives every TimedEvent from both callbacks; it is created in onStart from timeoutMs and
     * stays null until then.
     */
    public SlidingWindow watchdog;

    public long timeoutMs;

    /**
     * Set by MessageDispatchListener once it has recorded a message;
     * LooperMessageMonitor.onDispatchEnd clears it and skips its own record, so one message is not
     * stored twice.
     */
    public boolean dispatchDone;

    /**
     * Wall-clock start of the message in progress, written by onDispatchStart; 0 means no start
     * has been seen since onStart, and onDispatchEnd then ignores the end.
     */
    public long startTime;
    /**
     * End of the previous message; the gap to the next start is measured as idle time, and 0 turns
     * that check off.
     */
    public long lastEndTime;
    public long startCpuTime;

    /**
     * Messages at or above this length get their own event, and shorter ones are merged into
     * currentInfo.
     */
    public long singleMsgThresholdMs;
    /**
     * A merged currentInfo is flushed to watchdog once its summed duration reaches this value.
     */
    public long fragmentThresholdMs;
    public long idleThresholdMs;

    public String currentMessage;

    /**
     * Holds merged short messages, with count 0 meaning empty; each flush replaces it with a new
     * TimedEvent.
     */
    public TimedEvent currentInfo;

    public boolean collectStartInfo;

    public LooperMessageMonitor looperMonitor;
    public MessageDispatchListener messageMonitor;

    @Override
    public String getTaskName() {
        return "anr_v2";
    }

    public AnrTask() {
        String splashActivityName = AppStartupTracker.splashActivityName;

        // onStart sets this back to 0 before any callback is registered.
        startTime = AppStartupTracker.startupMetric.getAppLaunchStartTime();

        currentInfo = new TimedEvent();
        collectStartInfo = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The ANR log is turned on only when the configured value exceeds this client's sample
        // rate; the default of -1 keeps it off for any sample rate of zero or more.
        double uploadAnrOnceCatchSig = config.getExtraDouble("uploadANROnceCatchSig", -1.f);
        if (uploadAnrOnceCatchSig > ApmClient.getInstance().getSampleRate()) {
            AnrLogSwitch.setANRLogEnable(true);
        }

        timeoutMs = config.getTimeoutTime(5000L);
        singleMsgThresholdMs = config.getExtraLong("singleMsgThreshold", 200L);
        fragmentThresholdMs = config.getExtraLong("fragmentThreshold", 300L);
        idleThresholdMs = config.getExtraLong("idleThreshold", 500L);
        collectStartInfo = config.getExtraFloat("collectStartInfo", 1.f) > ApmClient.getInstance().getSampleRate();

        // Must exist before the callbacks below are registered, because both call
        // watchdog.addEvent.
        watchdog = new SlidingWindow(timeoutMs);

        // With startTime at 0, an end that arrives before any start is ignored; with lastEndTime
        // at 0, no idle gap is computed for the first message.
        startTime = 0;
        startCpuTime = 0;
        lastEndTime = 0;

        looperMonitor = new LooperMessageMonitor(this);
        MonitorRegistry.addMonitor(looperMonitor);

        messageMonitor = new MessageDispatchListener(this);
        MessageHooks.addListener(messageMonitor);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Each callback is removed before its field is cleared, so the same instance that was
        // added is the one removed.
        MonitorRegistry.removeMonitor(looperMonitor);
        looperMonitor = null;

        MessageHooks.removeListener(messageMonitor);
        messageMonitor = null;
    }
}

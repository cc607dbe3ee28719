/*
 * Times each main-looper message from the dispatch start and end callbacks and turns the timings
 * into TimedEvents in the AnrTask's watchdog. onDispatchStart stamps the wall and thread-CPU times
 * and the message text. It also adds an idle event when the gap since the last end reached
 * idleThresholdMs. onDispatchEnd adds long messages as single events and merges short ones into
 * currentInfo, which is flushed once it is large enough. A pending merge is always flushed before
 * a single event, so events enter the window in time order.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.os.SystemClock;

import com.torveria.duapp.libs.duapm2.info.TimedEvent;

import looper.MonitorRegistry;

public final class LooperMessageMonitor extends MonitorRegistry.MonitorCallback {
    public final AnrTask anrTask;

    public LooperMessageMonitor(AnrTask anrTask) {
        this.anrTask = anrTask;
    }

    @Override
    public void onDispatchEnd() {
        dispatching = false;

        long startTime = anrTask.startTime;
        // 0 means no onDispatchStart ran since onStart, so there is no start to measure from.
        if (startTime == 0) {
            return;
        }

        final long endTime = SystemClock.elapsedRealtime();
        // Updated even for messages skipped below, so the next idle gap is measured from this end.
        anrTask.lastEndTime = endTime;
        // MessageDispatchListener has already recorded this message; the flag is cleared so the
        // next message is handled here.
        if (anrTask.dispatchDone) {
            anrTask.dispatchDone = false;
            return;
        }

        // Example: a start at 1000 and an end at 1250 give 250 ms; with singleMsgThresholdMs at
        // 200, the message gets its own event.
        long elapsedTime = endTime - startTime;
        long cpuElapsed = SystemClock.currentThreadTimeMillis() - anrTask.startCpuTime;

        if (elapsedTime >= anrTask.singleMsgThresholdMs) {
            TimedEvent currentInfo = anrTask.currentInfo;
            // The merged events before this message are flushed first, keeping the window in time
            // order.
            if (currentInfo.count > 0) {
                anrTask.watchdog.addEvent(currentInfo);
                anrTask.currentInfo = new TimedEvent();
            }

            TimedEvent evt = new TimedEvent(
                    anrTask.startTime,
                    anrTask.currentMessage,
                    1,
                    3,
                    elapsedTime,
                    cpuElapsed
            );

            anrTask.watchdog.addEvent(evt);
        } else {
            // short messages are merged into the current event
            TimedEvent currentInfo = anrTask.currentInfo;
            // Example with fragmentThresholdMs 300: messages of 120, 100 and 90 ms bring duration
            // to 120, 220 and then 310, and the third triggers the flush.
            long startTimeTmp = anrTask.startTime;
            int c = currentInfo.count;
            // Only the first merged message sets the start time.
            if (c <= 0) {
                currentInfo.startTime = startTimeTmp;
            }
            currentInfo.duration += elapsedTime;
            currentInfo.cpuDuration += cpuElapsed;
            // A merged event spans several messages, so it carries no single message text.
            currentInfo.detail = null;
            currentInfo.count = c + 1;

            if (currentInfo.duration >= anrTask.fragmentThresholdMs) {
                anrTask.watchdog.addEvent(currentInfo);
                anrTask.currentInfo = new TimedEvent();
            }
        }
    }

    @Override
    public void onDispatchStart(String log) {
        dispatching = true;

        anrTask.startTime = SystemClock.elapsedRealtime();
        anrTask.startCpuTime = SystemClock.currentThreadTimeMillis();
        // drop the fixed-length prefix of the looper log line
        anrTask.currentMessage = log != null && log.length() > 18 ? log.substring(18) : log;

        // Example: lastEndTime 4000, new start 4600, idleThresholdMs 500 gives a 600 ms idle
        // event.
        long idleElapsed = anrTask.startTime - anrTask.lastEndTime;
        // lastEndTime of 0 means no message has ended yet, so there is no gap to measure.
        if (anrTask.lastEndTime > 0 && idleElapsed >= anrTask.idleThresholdMs) {
            TimedEvent currentInfo = anrTask.currentInfo;
            if (currentInfo.count > 0) {
                anrTask.watchdog.addEvent(currentInfo);
                anrTask.currentInfo = new TimedEvent();
            }
            // The idle event starts at the previous end and carries -1 for CPU time, since no
            // thread time is measured while idle.
            TimedEvent evt = new TimedEvent(
                    anrTask.lastEndTime,
                    null,
                    1,
                    4,
                    idleElapsed,
                    -1
            );
            anrTask.watchdog.addEvent(evt);
        }
    }
}

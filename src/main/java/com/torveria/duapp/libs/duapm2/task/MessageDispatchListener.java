/*
 * Times each message through the MessageHooks before and after callbacks and records it as its own
 * TimedEvent in the AnrTask window. The event carries the message text and how late the message
 * started. Any pending merged event is flushed first. dispatchDone is then set, so
 * LooperMessageMonitor skips the same message.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.os.Message;
import android.os.SystemClock;

import com.torveria.duapp.libs.duapm2.info.TimedEvent;

import app.monitor.MessageHooks;

public final class MessageDispatchListener implements MessageHooks.MessageListener {
    public long startElapsedMs;
    public long startCpuMs;
    public final AnrTask anrTask;

    public MessageDispatchListener(AnrTask anrTask) {
        this.anrTask = anrTask;
    }

    @Override
    public void beforeMessage(Message msg) {
        startElapsedMs = SystemClock.elapsedRealtime();
        startCpuMs = SystemClock.currentThreadTimeMillis();
    }

    @Override
    public void afterMessage(Message msg) {

        // 0 means beforeMessage has not run yet, so there is no start to measure from.
        if (startElapsedMs == 0) {
            return;
        }

        final long elapsedTime = SystemClock.elapsedRealtime() - startElapsedMs;
        final long cpuElapsed = SystemClock.currentThreadTimeMillis() - startCpuMs;
        TimedEvent currentInfo = anrTask.currentInfo;
        if (currentInfo.count > 0) {
            anrTask.watchdog.addEvent(currentInfo);
            anrTask.currentInfo = new TimedEvent();
        }

        // The current uptime minus the elapsed time approximates when handling began; subtracting
        // the scheduled time gives the lateness. Example: when 5000, uptime 5400 and elapsed 300
        // give a delay of 100 ms.
        long delayMs = SystemClock.uptimeMillis() - elapsedTime - msg.getWhen();

        // TimedEvent holds no delay: the lateness goes into the detail beside the message.
        TimedEvent evt = new TimedEvent(
                startElapsedMs,
                msg.toString() + ", delay=" + delayMs,
                1,
                2,
                elapsedTime,
                cpuElapsed
        );
        anrTask.watchdog.addEvent(evt);
        // This makes LooperMessageMonitor.onDispatchEnd skip its own record for this message.
        anrTask.dispatchDone = true;
    }
}

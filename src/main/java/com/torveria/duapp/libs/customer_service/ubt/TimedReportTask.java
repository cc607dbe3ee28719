/*
 * Holds a timestamp and an insertion-ordered extras map for a deferred timed report. Run hands
 * both to the delegate current at run time, or does nothing.
 */
package com.torveria.duapp.libs.customer_service.ubt;

import app.log.EventReporter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TimedReportTask implements Runnable {
    public final long timestamp;
    public final Map extras;

    public TimedReportTask(long timestamp, LinkedHashMap extras) {
        this.timestamp = timestamp;
        this.extras = extras;
    }

    @Override
    public final void run() {
        EventReporter eventReporter;
        if (((eventReporter = ReportDelegateHolder.delegate) != null)) {
            // The cast holds because the constructor only accepts a LinkedHashMap.
            eventReporter.reportTimed(timestamp, (LinkedHashMap) extras);
        }
    }
}

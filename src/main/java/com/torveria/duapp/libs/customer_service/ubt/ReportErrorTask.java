/*
 * Carries one error report (tag, throwable, extras) to run later, as ReportPointConsumer does on
 * the CustomerReporter pool. Run forwards it to the ReportDelegateHolder delegate read at that
 * moment and drops it if none is set.
 */
package com.torveria.duapp.libs.customer_service.ubt;

import app.log.EventReporter;

import java.util.Map;

public final class ReportErrorTask implements Runnable {
    public final String tag;
    public final Throwable throwable;
    public final Map extras;

    @Override
    public final void run() {
        EventReporter eventReporter;
        if (((eventReporter = ReportDelegateHolder.delegate) != null)) {
            eventReporter.reportError(tag, throwable, extras);
        }
    }

    public ReportErrorTask(String tag, Throwable throwable, Map extras) {
        this.tag = tag;
        this.throwable = throwable;
        this.extras = extras;
    }
}

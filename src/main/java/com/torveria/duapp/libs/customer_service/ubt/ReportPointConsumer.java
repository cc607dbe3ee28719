/*
 * Acts as a stateless consumer shared through INSTANCE. Events read ReportDelegateHolder.delegate
 * at once. Errors are wrapped in ReportErrorTask, which reads the delegate only when the pool runs
 * it, so the two paths can see different delegates.
 */
package com.torveria.duapp.libs.customer_service.ubt;

import app.log.EventReporter;

import app.report.CustomerReporter;

import common.function.ThrowingConsumer;

import com.torvivia.sdk.report.ReportBM;
import com.torvivia.sdk.report.ReportEvent;
import com.torvivia.sdk.report.ReportPoint;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Routes report points by subtype. Events become metrics reported on the calling thread. ReportBM
 * errors are handed to the report pool (CustomerReporter). Any other subtype is ignored.
 */
public final class ReportPointConsumer<T> implements ThrowingConsumer {
    @Override
    public final void accept(Object obj) {
        ReportPoint t = ((ReportPoint) obj);
        if ((t instanceof ReportEvent)) {
            String event = ((ReportEvent) t).getEvent();
            String page = ((ReportEvent) t).getPage();
            String block = ((ReportEvent) t).getBlock();
            // Built from the point itself and applied to the map only after current_page and
            // block_type have been put.
            UlcReportExtrasAction extrasBlock = new UlcReportExtrasAction(t);
            // The metric map starts with current_page; for example page "home" with a null block
            // gives {current_page=home} before the extras action runs, and block "banner" adds
            // block_type=banner.
            Map mutableMapOf = MapsKt.mutableMapOf(TuplesKt.to("current_page", page));
            if ((block != null)) {
                mutableMapOf.put("block_type", block);
            }
            extrasBlock.invoke(mutableMapOf);
            EventReporter eventReporter;
            if (((eventReporter = ReportDelegateHolder.delegate) != null)) {
                // When no delegate is set, the metric is not reported anywhere.
                eventReporter.reportMetric(event, mutableMapOf);
            }
        } else if ((t instanceof ReportBM)) {
            String section = ((ReportBM) t).getSection();
            Throwable throwable = ((ReportBM) t).getThrowable();
            Map extras = ((ReportPoint) t).getExtras();
            CustomerReporter.reportTimedEvent(new ReportErrorTask(section, throwable, extras));
        }
    }

    public final static ReportPointConsumer INSTANCE = new ReportPointConsumer();
}

/*
 * Acts as a consumer fed ReportPoint objects, and is built with the UlcReportMonitor it belongs
 * to. For a ReportCustomerInfo it writes four fixed keys into the point's extras on the calling
 * thread. It then queues a task through CustomerReporter.reportTimedEvent, and that task forwards
 * the extras to whatever EventReporter is in ReportDelegateHolder when it runs.
 */
package com.torveria.duapp.libs.customer_service.ubt;

import app.log.OctopusUserInfo;

import app.log.EventReporter;
import app.qrcode.MerchantSession;
import app.report.CustomerReporter;

import android.os.Build;

import common.function.ThrowingConsumer;

import com.torvivia.sdk.report.ReportCustomerInfo;
import com.torvivia.sdk.report.ReportPoint;

import java.util.Map;

/**
 * Stamps customer-info points with platform and user fields, then hands the extras to
 * the report delegate's setExtras on the pool (read at run time, like ReportErrorTask). Other point
 * types are ignored.
 */
public final class CustomerInfoConsumer<T> implements ThrowingConsumer {
    public final UlcReportMonitor monitor;

    @Override
    public final void accept(Object obj) {
        ReportPoint t = ((ReportPoint) obj);
        if ((t instanceof ReportCustomerInfo)) {
            Map extras = ((ReportPoint) t).getExtras();
            // Throws NullPointerException here if the monitor is null, before any extras key is
            // written.
            monitor.getClass();
            extras.put("sys", "android");
            extras.put("msgFrom", "2");
            extras.put("client", Build.BRAND);
            OctopusUserInfo merchantUser = MerchantSession.getMerchantUser();
            // Falls back to an empty string when no merchant user is signed in or its userId is
            // null, so the userId key is always written.
            extras.put("userId", (merchantUser != null && ((String) (merchantUser.userId)) != null) ? ((String) (merchantUser.userId)) : "");
            Map customerInfo = ((ReportPoint) t).getExtras();
            CustomerReporter.reportTimedEvent(() -> {
                // Read inside the task, so a delegate set after queuing is still used, and a null
                // one drops the extras silently.
                EventReporter eventReporter = ReportDelegateHolder.delegate;
                if (eventReporter != null) {
                    eventReporter.setExtras(customerInfo);
                }
            });
        }
    }

    public CustomerInfoConsumer(UlcReportMonitor monitor) {
        this.monitor = monitor;
    }
}

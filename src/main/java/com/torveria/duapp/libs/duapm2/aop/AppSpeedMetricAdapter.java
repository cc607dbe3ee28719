/*
 * Turns each AppSpeed-timed section into a span on the startup trace. "app_attach" also sets the
 * startup metric and trace start to AppStateMonitor.startTime, and "adv_onresume" marks the splash
 * ad as shown.
 */
package com.torveria.duapp.libs.duapm2.aop;

import android.text.TextUtils;

import app.appstate.AppStateMonitor;

import com.torveria.duapp.libs.duapm2.metrics.SpanTrace;

import app.startup2.AppStartupTracker;

class AppSpeedMetricAdapter {
    public final static void onAppSpeedMethodInvoke(String sectionName, long startPointInMillis, long endPointInMillis) {
        if(TextUtils.equals(sectionName,"app_attach")){
            String splashActivityName = AppStartupTracker.splashActivityName;
            long appStartTime = AppStateMonitor.startTime;
            AppStartupTracker.startupMetric.setAppLaunchStartTime(appStartTime);
            AppStartupTracker.startupTrace.setStartTime(appStartTime);
        }

        if ("adv_onresume".equals(sectionName)) {
            AppStartupTracker.startupMetric.setSplashAdvertShow(true);
        }

        // Names ending in "_start" or "_end" are not added as spans, though the checks above still
        // run for them. "app_attach" passes through and gets its own span.
        if (sectionName != null && sectionName.endsWith("_start")) {
            return;
        }

        if (sectionName != null && sectionName.endsWith("_end")) {
            return;
        }

        String splashActivityName = AppStartupTracker.splashActivityName;
        SpanTrace spanTrace = new SpanTrace(sectionName, startPointInMillis, endPointInMillis);
        // Records the id of the thread the timed method ran on, since the advice runs on that same
        // thread.
        spanTrace.setAttribute("tid","" + Thread.currentThread().getId());
        AppStartupTracker.startupTrace.addSubTrace(spanTrace);

    }

    public AppSpeedMetricAdapter() {
    }

}

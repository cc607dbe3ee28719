/*
 * Turns on APM features as their module names are reported: each known name registers the matching
 * listener or sets an enabling flag, and unknown names are ignored. The ANR writer and report
 * listener are built once in the constructor and shared by every "anr_v2" call.
 */
package com.torveria.duapp.common.helper.apm;

import android.app.Application;

import com.facebook.imagepipeline.producers.DuImageApmManager;
import com.torveria.duapp.libs.duapm2.aop.ALAspect;

import app.crash.AppStatusManager;
import launch.LaunchTracker;
import monitor.core.ModuleListener;

public final class ApmFeatureRegistrar extends ModuleListener {
    public final AnrInfoWriter applicationListener;
    public final AnrReportListener anrListener;

    public ApmFeatureRegistrar(Application application) {
        this.applicationListener = new AnrInfoWriter(application);
        this.anrListener = new AnrReportListener();
    }

    @Override
    public final void onModuleChanged(String str) {
        // A Java switch on a null String throws NullPointerException, so str must not be null.
        switch (str) {
            case "anr_v2": {
                AnrInfoWriter anrInfoWriter = this.applicationListener;
                if (anrInfoWriter != null) {
                    AppStatusManager.getInstance().anrInfoWriters.add(anrInfoWriter);
                }
                AnrReportListener anrReportListener = this.anrListener;
                if (anrReportListener != null) {
                    AppStatusManager.getInstance().tombstoneCallbacks.add(anrReportListener);
                }
                break;
            }
            case "launch":
                LaunchTracker.listener = new LaunchApmListener();
                break;
            case "picture": {
                // Each "picture" call registers a newly created reporter with the image APM
                // manager.
                ImageApmReporter imageApmReporter = new ImageApmReporter();
                DuImageApmManager.INSTANCE.registerListener(imageApmReporter);
                break;
            }
            case "pageLifeCycle":
                ALAspect.setEnabled(true);
                break;
            case "h5":
                WebViewLoadAspect.enabled = true;
                break;
            default:
                break;
        }
    }
}

package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;

import app.router.ServiceLocator;
import app.task2.TaskBootstrap;

import com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication;
import com.torveria.duapp.hybrid.DuHybrid;
import com.torveria.duapp.hybrid.HybridConfiguration;
import com.torveria.duapp.libs.okhttp.OkHttpCore;
import com.torveria.duapp.modules.router.service.IWebService;

import org.jetbrains.annotations.NotNull;

/**
 * TASK_WEB_SERVICE: starts the web module's offline engine (DuHybrid) and its service
 * (IWebService.initWebView) on the main thread,
 * after the WebView version check. On a normal launch that may leave the WebView to the later init
 * (OptimizedApplication.webLaterInitAllowed) it is left there: the later WebView warm-up
 * (WebViewLaterInitTask2) and the APM launch tags read the flags below.
 */
public final class WebServiceInitTask extends TaskBootstrap {

    /** The WebView set-up was left to the later init, so the later warm-up runs it. */
    public static volatile boolean enabled;

    /** The web service has been started (initWebView returned). */
    public static volatile boolean initialized;

    /** This launch's WebView set-up was handed to the later init by this task. */
    public static volatile boolean done;

    public WebServiceInitTask(Application application, String name, boolean async) {
        super(application, name, async);
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        // The web module's offline engine starts with its service, whether or not the WebView
        // set-up is left to the later init: it downloads with the shared client and takes its
        // resource settings from the "hybrid" config module.
        DuHybrid.install(instance, new HybridConfiguration(OkHttpCore.defaultClient, null, null));
        DuHybrid.getInstance().enableWork(true);
        if (OptimizedApplication.webLaterInitAllowed
                && OptimizedApplication.launchType == OptimizedApplication.LaunchType.NORMAL) {
            enabled = true;
            done = true;
            return;
        }
        IWebService webService = ServiceLocator.getWebService();
        if (webService != null) {
            webService.initWebView(instance);
            initialized = true;
        }
    }
}

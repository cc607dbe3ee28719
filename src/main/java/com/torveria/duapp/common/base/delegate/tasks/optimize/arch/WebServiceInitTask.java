package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;

import app.router.ServiceLocator;
import app.task2.TaskBootstrap;

import com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication;
import com.torveria.duapp.modules.router.service.IWebService;

import org.jetbrains.annotations.NotNull;

/**
 * TASK_WEB_SERVICE: starts the web module's service (IWebService.initWebView) on the main thread,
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

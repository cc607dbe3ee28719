package com.torveria.duapp.libs.widgetcollect;

import android.content.Context;

import app.widget.log.LogRepository;

import okhttp3.OkHttpClient;

import selribex.LogDispatcher;

/**
 * What the data collector shares with the rest of the app: the application context (registered
 * first thing at start), the HTTP client that its uploads use (registered by the HTTP core set-up),
 * and, once WidgetCollector.init has run, its settings, the store of waiting logs and the thread
 * that stores and uploads them.
 */
public final class DuDCGlobal {

    private static volatile Context context;
    private static volatile OkHttpClient okHttpClient;
    private static volatile WidgetAllowFilter slsAllow;
    private static volatile ErrorReporter logInnerLog;
    static volatile DuDCClientConfig clientConfig;
    static volatile LogRepository repository;
    static volatile LogDispatcher dispatcher;

    private DuDCGlobal() {
    }

    public static void register(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static void register(OkHttpClient client) {
        okHttpClient = client;
    }

    /** Which project and log store pairs may be collected; all of them while none is set. */
    public static void setSlsAllow(WidgetAllowFilter filter) {
        slsAllow = filter;
    }

    public static boolean isAllowed(String project, String logStore) {
        WidgetAllowFilter filter = slsAllow;
        return filter == null || filter.allowed(project, logStore);
    }

    /** Where the uploader reports its own failures. */
    public static void setLogInnerLog(ErrorReporter reporter) {
        logInnerLog = reporter;
    }

    public static ErrorReporter getLogInnerLog() {
        return logInnerLog;
    }

    public static Context getContext() {
        return context;
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static DuDCClientConfig getClientConfig() {
        return clientConfig;
    }

    public static LogRepository getRepository() {
        return repository;
    }

    public static LogDispatcher getDispatcher() {
        return dispatcher;
    }
}

package com.torveria.duapp.libs.widgetcollect;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * What the data collector shares with the rest of the app: the application context (registered
 * first thing at start) and the HTTP client that its uploads use (registered by the HTTP core set-up).
 */
public final class DuDCGlobal {

    private static volatile Context context;
    private static volatile OkHttpClient okHttpClient;
    private static volatile WidgetAllowFilter slsAllow;
    private static volatile ErrorReporter logInnerLog;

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
}

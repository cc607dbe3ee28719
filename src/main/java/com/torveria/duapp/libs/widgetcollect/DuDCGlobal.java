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

    private DuDCGlobal() {
    }

    public static void register(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static void register(OkHttpClient client) {
        okHttpClient = client;
    }

    public static Context getContext() {
        return context;
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}

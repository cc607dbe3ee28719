package com.torveria.duapp.libs.widgetcollect;

import android.app.Application;

import com.l1l.PrivacyApiAsm;

/**
 * The application that the data collector and the libraries beside it work for, set at start.
 */
public final class WidgetGlobal {

    public static volatile Application application;

    /**
     * What the collected logs carry about the app and the device: the build's APM number, the
     * network's type as the logs name it ("wifi", "4g", ...) and as the pages are told it, and
     * the device's IP address.
     */
    public static volatile String buildName = "";
    public static volatile String networkType = "";
    public static volatile String networkState = "";
    public static volatile String deviceIp = "";

    /**
     * The device clock less the server's (ms), set when the server's time is known.
     */
    public static volatile long serverTimeOffset;

    /**
     * The server's time now, as far as the device can tell.
     */
    public static long getServerTime() {
        return System.currentTimeMillis() - serverTimeOffset;
    }

    /**
     * The device's ANDROID_ID, read through the privacy gate as the other readers of it do; null
     * before the application is set.
     */
    public static String getAndroidId() {
        Application app = application;
        return app == null ? null : PrivacyApiAsm.getSecureString(app.getContentResolver(), "android_id");
    }

    private WidgetGlobal() {
    }
}

package com.torveria.duapp.libs.widgetcollect;

import android.app.Application;
import android.text.TextUtils;

import com.l1l.PrivacyApiAsm;

import java.util.HashMap;
import java.util.Map;

/**
 * The application that the data collector and the libraries beside it work for, set at start.
 */
public final class WidgetGlobal {

    public static volatile Application application;

    /** The app's key on the log service, set at start before the collector starts. */
    public static volatile String appKey = "";

    private static volatile String androidId;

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

    public static void init(Application app) {
        application = app;
    }

    /** What the collected data says about the app itself. */
    public static final class AppInfo {
        /** The app's version name ("" when it can't be read). */
        public final String version;

        public AppInfo(String version) {
            this.version = version;
        }
    }

    private static volatile AppInfo appInfo;

    /** The app's info, read once from the package manager after the application is set. */
    public static AppInfo getAppInfo() {
        AppInfo info = appInfo;
        if (info == null) {
            String version = "";
            try {
                version = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
            } catch (Exception ignored) {
            }
            info = new AppInfo(version != null ? version : "");
            appInfo = info;
        }
        return info;
    }

    /**
     * The device's ANDROID_ID, read once through the privacy guard; "" until the application is set
     * or when the system gives none.
     */
    public static String getAndroidId() {
        String id = androidId;
        if (TextUtils.isEmpty(id) && application != null) {
            id = PrivacyApiAsm.getSecureString(application.getContentResolver(), "android_id");
            androidId = id;
        }
        return id == null ? "" : id;
    }

    /**
     * The fields every collected record of the given type carries: the app, the build, the
     * network, the device and the server's time.
     */
    public static Map<String, String> getWidgetParams(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("appKey", appKey);
        params.put("buildName", buildName);
        params.put("networkType", networkType);
        params.put("deviceIp", deviceIp);
        params.put("deviceId", getAndroidId());
        params.put("serverTime", String.valueOf(getServerTime()));
        return params;
    }

    private WidgetGlobal() {
    }
}

package com.torveria.duapp.common.base.delegate.utils;

import com.torveria.duapp.libs.bpm.BM;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports of the launch, each with the common parameters of this launch (set by the launch init).
 */
public final class StartupOptimizeLogger {

    public static String appKey = "";
    public static String versionCode = "";
    public static String versionName = "";
    public static String androidId = "";
    public static String sessionId = "";

    private StartupOptimizeLogger() {
    }

    public static void fillCommonParams(Map<String, String> params) {
        params.put("appKey", appKey);
        params.put("versionCode", versionCode);
        params.put("versionName", versionName);
        params.put("androidId", androidId);
        params.put("sessionId", sessionId);
    }

    public static void reportAndroidIdChanged(String newAndroidId, String oldAndroidId) {
        Map<String, String> params = new HashMap<>();
        fillCommonParams(params);
        params.put("newAndroidId", newAndroidId);
        params.put("oldAndroidId", oldAndroidId);
        BM.app().log("app_android_id_changed", params);
    }

    public static void reportException(Throwable throwable, String tag) {
        Map<String, String> params = new HashMap<>();
        fillCommonParams(params);
        params.put("tag", tag);
        BM.app().report("app_launch_exception", throwable, params, false);
    }
}

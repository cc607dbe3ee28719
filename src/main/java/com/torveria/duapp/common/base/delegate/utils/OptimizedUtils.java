package com.torveria.duapp.common.base.delegate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.libs.bpm.BM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bookkeeping of the launch optimisations: whether the last launch of this version got through
 * (else the crash flag is set and the optimisations stay off), the web view's last start, and the
 * reports of what went wrong.
 */
public final class OptimizedUtils {

    private static final String LAUNCHING = "launching";
    private static final String WEB_LATER_INIT = "web_later_init";
    private static final String WEB_VIEW_COST = "web_view_cost";

    private static String crashFlagKey = "crash_flag";
    /**
     * Exceptions caught before the reporting is set up, uploaded by uploadPreLoadException.
     */
    private static final List<Throwable> savedExceptions = new ArrayList<>();
    private static final List<String> savedTags = new ArrayList<>();

    private OptimizedUtils() {
    }

    private static SharedPreferences store() {
        return BaseApplication.getInstance().getSharedPreferences("optimized_launch", Context.MODE_PRIVATE);
    }

    /**
     * The crash flag is kept per version, so a new version starts without it.
     */
    public static void updateCrashFlagKey(String versionCode) {
        crashFlagKey = "crash_flag_" + versionCode;
    }

    /**
     * A launch that began and never reached launchSuccess sets the crash flag; then this launch
     * is marked as begun.
     */
    public static void checkLastLaunch() {
        SharedPreferences store = store();
        SharedPreferences.Editor editor = store.edit();
        if (store.getBoolean(LAUNCHING, false)) {
            editor.putBoolean(crashFlagKey, true);
        }
        editor.putBoolean(LAUNCHING, true).apply();
    }

    public static void launchSuccess() {
        store().edit().putBoolean(LAUNCHING, false).apply();
    }

    public static boolean getCrashFlag() {
        return store().getBoolean(crashFlagKey, false);
    }

    public static void updateCrashFlagAndUploadBp(Throwable throwable, String tag) {
        store().edit().putBoolean(crashFlagKey, true).apply();
        uploadException(throwable, tag);
    }

    public static boolean isLastWebInitSuccess() {
        return !getCrashFlag();
    }

    public static boolean isLastWebLaterInit() {
        return store().getBoolean(WEB_LATER_INIT, false);
    }

    public static void setLastWebLaterInitRes(boolean laterInit) {
        store().edit().putBoolean(WEB_LATER_INIT, laterInit).apply();
    }

    /**
     * -1 until a web view start was measured.
     */
    public static long getLastStartWebViewCost() {
        return store().getLong(WEB_VIEW_COST, -1L);
    }

    public static void updateLastStartWebViewCost(long cost) {
        store().edit().putLong(WEB_VIEW_COST, cost).apply();
    }

    public static void uploadIssue(String issue, String detail) {
        Map<String, String> params = new HashMap<>();
        params.put("issue", issue);
        params.put("detail", detail);
        BM.app().log("app_launch_issue", params);
    }

    public static void uploadException(Throwable throwable, String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("tag", tag);
        BM.app().report("app_launch_exception", throwable, params, false);
    }

    public static synchronized void saveException(Throwable throwable, String tag) {
        savedExceptions.add(throwable);
        savedTags.add(tag);
    }

    public static synchronized void uploadPreLoadException() {
        for (int i = 0; i < savedExceptions.size(); i++) {
            uploadException(savedExceptions.get(i), savedTags.get(i));
        }
        savedExceptions.clear();
        savedTags.clear();
    }
}

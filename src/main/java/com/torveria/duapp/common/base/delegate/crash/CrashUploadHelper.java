package com.torveria.duapp.common.base.delegate.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.torveria.duapp.common.utils.DeviceIdentity;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;

import java.util.HashMap;
import java.util.Map;

import app.config2.ConfigCenter;

/**
 * Sends crash reports to the app's data collector. Each report's fields name their section
 * (app_java_crash, app_native_crash, ...), as CrashReportWriter.CrashReportHelper builds them.
 */
public final class CrashUploadHelper {

    private CrashUploadHelper() {
    }

    public static void uploadCrash(Map params) {
        WidgetCollector.getInstance().report(params);
    }

    /**
     * Sends a report built in the crashing process: its params hold everything the report
     * carries, so the context only names the sender.
     */
    public static void fillUploadParams(Context context, Map params) {
        uploadCrash(params);
    }

    public static boolean isRunning64Bit() {
        return DeviceIdentity.getInstance().is64Bit();
    }

    /**
     * Keeps the sampled dump-all-threads rules ("" when this device was not sampled), so that a
     * crash later in this run knows whether to dump.
     */
    public static void configDumpAllThreads(Context context, String rules) {
        preferences(context).edit().putString(KEY_DUMP_RULES, rules == null ? "" : rules).apply();
    }

    /**
     * At a crash, when dumping is configured, writes every thread's stack under
     * "dump_all_result_<time>"; the next start reports and removes those entries.
     */
    public static void dumpAllThreads(Context context) {
        SharedPreferences preferences = preferences(context);
        if (TextUtils.isEmpty(preferences.getString(KEY_DUMP_RULES, ""))) {
            return;
        }
        StringBuilder dump = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            dump.append('"').append(entry.getKey().getName()).append("\" ")
                    .append(entry.getKey().getState()).append('\n');
            for (StackTraceElement element : entry.getValue()) {
                dump.append("    at ").append(element).append('\n');
            }
        }
        // commit, not apply: the process is about to die.
        preferences.edit().putString("dump_all_result_" + System.currentTimeMillis(), dump.toString()).commit();
    }

    /**
     * The sample value this install drew for the config center's gray rules ("random", in [0, 1)),
     * so that a crash report can be matched to the configs the device was given.
     */
    public static Map<String, String> getRandomConfigInfo() {
        HashMap<String, String> info = new HashMap<>();
        info.put("random", String.valueOf(ConfigCenter.getConfig().getRandom()));
        return info;
    }

    /**
     * Once an emergency crash has been reported, resets the stored emergency crash count, the
     * count above which the emergency handler wipes the app's files on the next crash (as
     * crash.EmergencyCrashTask resets it after its clean-up).
     */
    public static void clearFileDeleteFlag() {
        MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE).putInt("emergency_crash_times", 0);
    }

    private static final String KEY_DUMP_RULES = "rules_dump_all_threads";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("crash_upload_helper", Context.MODE_PRIVATE);
    }
}

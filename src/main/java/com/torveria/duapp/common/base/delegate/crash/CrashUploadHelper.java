package com.torveria.duapp.common.base.delegate.crash;

import android.content.Context;

import com.torveria.duapp.common.utils.DeviceIdentity;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;

import java.util.Map;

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
}

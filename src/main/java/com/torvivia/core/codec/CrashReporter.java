/*
 * Sends a crash log through the widget collector after adding fields to the caller's map in place.
 */
package com.torvivia.core.codec;

import com.torveria.duapp.libs.widgetcollect.WidgetCollector;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;

import java.util.HashMap;

import app.memory.LogUploadListener;

public final class CrashReporter {
    public static boolean debugMode = false;

    /**
     * 发送Crash日志
     */
    public static void sendCrashLog(HashMap logFields) {
        try {
            // Crash widget params are merged first, so the fixed keys below overwrite any of the
            // same name; debugMode picks the development or production log store and app key.
            logFields.putAll(WidgetGlobal.getWidgetParams("crash"));
            logFields.put("__project__", "dw-widget");
            logFields.put("__logStore__", debugMode ? "du-business-dev" : "du-business-prd");
            logFields.put("appKey", debugMode ? "YOUR_DEV_APP_KEY" : "YOUR_PRD_APP_KEY");
            WidgetCollector.getInstance()
                    .send(
                            logFields,
                            new LogUploadListener()
                    );
        } catch (Exception e) {
            // Any failure, including a null map, is printed and swallowed, so callers never see an
            // exception.
            e.printStackTrace();
        }
    }
}

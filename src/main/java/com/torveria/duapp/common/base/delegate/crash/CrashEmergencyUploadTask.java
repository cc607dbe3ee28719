/*
 * Builds and sends one emergency crash report from a parsed crash map. The caller's latch is
 * released by the send callback, not when run returns.
 */
package com.torveria.duapp.common.base.delegate.crash;

import com.torveria.duapp.libs.widgetcollect.WidgetCollector;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.text.StringsKt;
import app.web.uc.WebEngineUtil;

public final class CrashEmergencyUploadTask implements Runnable {

    public final Map params;

    public final CountDownLatch latch;

    public CrashEmergencyUploadTask(HashMap params, CountDownLatch latch) {
        this.params = params;
        this.latch = latch;
    }

    @Override
    public final void run() {
        HashMap data = (HashMap) params;
        // Crash type "0" is used for every emergency report sent by this task.
        Map map = CrashReportWriter.CrashReportHelper.buildEmergencyParams("0", data);
        // These entries are added after the base map is built, so they replace any entries with
        // the same keys.
        map.putAll(CrashUploadHelper.getRandomConfigInfo());
        map.put("webEngineState", WebEngineUtil._engineStatus.name());
        map.put("newWebTest", String.valueOf(true));
        map.put("hawkEnableInConfig", "");
        // The latch is counted down by CountDownUploadCallback when this send succeeds or fails.
        WidgetCollector.getInstance().send(map, new CountDownUploadCallback(latch));
        String crashEmergency = (String) data.get("crashEmergency");
        // Only a value that reads "true" after trimming, in any letter case, clears the flag. A
        // missing value or any other text leaves the flag as it is.
        if (Boolean.parseBoolean(crashEmergency != null ? StringsKt.trim(crashEmergency).toString() : null)) {
            CrashUploadHelper.clearFileDeleteFlag();
        }
    }
}

/*
 * Fills a log map with shared fields and sends it with DataStatistics.sendRawLog. The project name
 * is fixed, the log store and appKey are chosen by the debug flag, and the map also gets the
 * current top activity plus cached CPU and RAM values from MMKV. Both xlogger reporters in this
 * package route their maps through here.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import app.dialog.util.ActivityStack;
import com.torveria.duapp.common.utils.AppVersionInfo;
import com.torveria.duapp.common.utils.MmkvUtils;
import app.debug.EnvFlags;
import tracking.DataStatistics;

import java.util.LinkedHashMap;

public final class XloggerMetadata {
    public static final void addMetadata(LinkedHashMap linkedHashMap) {
        linkedHashMap.put("__project__", "du-app");
        linkedHashMap.put("__logStore__", EnvFlags.enabled ? "apm-dev" : "apm");
        linkedHashMap.put("appKey", EnvFlags.enabled ? "YOUR_DEV_APP_KEY" : "YOUR_APP_KEY");
        // topActivity stays unknown only if reading the activity stack throws. It is empty when no
        // activity is current, and a null canonical name, as for anonymous or local classes, is
        // also written as empty.
        String canonicalName = "unknown";
        try {
            ActivityStack activityStack = ActivityStack.INSTANCE;
            if (activityStack.currentActivity() != null) {
                canonicalName = activityStack.currentActivity().getClass().getCanonicalName();
            } else {
                canonicalName = "";
            }
        } catch (Exception unused) {
        }
        linkedHashMap.put("topActivity", canonicalName == null ? "" : canonicalName);
        // The 465_-prefixed keys are read from the MMKV instance returned for a null id. A missing
        // key yields AppVersionInfo's fallback values, and the int and long are written as
        // strings.
        String string = MmkvUtils.getMMKV(null).getString("465_cpuinfo", AppVersionInfo.unknownPlaceholder);
        linkedHashMap.put("cpuinfo", string == null ? "" : string);
        linkedHashMap.put("cpumaxfreqkhz", "" + MmkvUtils.getMMKV(null).getInt("465_cpumaxfreqkhz", AppVersionInfo.invalidCode));
        linkedHashMap.put("ramb", "" + MmkvUtils.getMMKV(null).getLong("465_ramb", AppVersionInfo.invalidTime));
        DataStatistics.sendRawLog(linkedHashMap);
    }
}

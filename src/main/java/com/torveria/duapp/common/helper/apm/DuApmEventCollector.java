/*
 * Enriches APM events before handing them to ApmHelper.fillCommonParams. Metric events named
 * "init" get extra tags and a cold start type and are reported on DuThreadPool through
 * MapReportTask, while other metric events are passed on at once. Main-thread info events gain
 * fields chosen by their moduleId, with each group added in its own try block so a failure drops
 * only that group and the event is still reported.
 */
package com.torveria.duapp.common.helper.apm;

import android.text.TextUtils;

import com.torveria.duapp.common.helper.AbTestManager;
import com.torveria.duapp.common.helper.ApmHelper;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.common.utils.devicelevel.DeviceLevelUtil;
import com.torveria.duapp.libs.duapm2.MetricEvent;
import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;

import anr.AnrPerfConfig;
import app.apm2.ApmClient;
import install.InstallTypeHelper;
import app.log2.AppLogger;
import monitor.core.MetricCallback;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DuApmEventCollector implements MetricCallback {
    /**
     * Lazily built set of module ids that receive latestZenreTiaTasks; null until the first info
     * event.
     */
    public static Set<String> apmModuleIds;

    @Override
    public final void onMetricEvent(MetricEvent metricEvent) {
        if ("init".equals(metricEvent.getEventName())) {
            // Both tags are set before toMap is called, so the map is taken after they are in
            // place.
            metricEvent.setTag("useXdl", false);
            metricEvent.setTag("anrDumpPerf", AnrPerfConfig.enabled);
            Map<String, String> map = metricEvent.toMap();
            try {
                // If the install type lookup throws, coldStartType is reported as "-1" and the
                // error is logged, so the init event is still sent.
                map.put("coldStartType", String.valueOf(InstallTypeHelper.getInstallType()));
            } catch (Throwable th) {
                map.put("coldStartType", "-1");
                AppLogger.tag("DuApmEventCollector").wtf("getColdStartType error", null, th);
            }
            DuThreadPool.execute(new MapReportTask(map));
            return;
        }
        ApmHelper.fillCommonParams(metricEvent.toMap());
    }

    @Override
    public final void onInfoEvent(MainThreadInfo mainThreadInfo) {
        DeviceLevelUtil deviceLevelUtil = DeviceLevelUtil.INSTANCE;
        Map<String, String> map = mainThreadInfo.toMap();
        String str2 = map.get("moduleId");
        try {
            // Memory events get the home fragment AB value with default 0, the device level and
            // the player count option.
            if ("memory".equals(str2)) {
                map.put("homeFragmentDestroy", String.valueOf(AbTestManager.getIntValue(0, "v550_home_fragment_destroy")));
                map.put("duAppDeviceLevel", String.valueOf(deviceLevelUtil.getDeviceLevel().getLevel()));
                map.put("v563PlayerCountOpt", CrashReportHelper.getPlayerCountOption());
            }
        } catch (Throwable th) {
            AppLogger.errorWithThrowable("\u5185\u5b58\u5360\u6bd4\u6dfb\u52a0\u5b57\u6bb5crash", th);
        }
        try {
            // Built once, on first use, and kept unmodifiable. Only these modules get
            // latestZenreTiaTasks, and only when that value is non-empty.
            if (apmModuleIds == null) {
                Object[] ids = {"oom", "anr", "block", "memory", "cpu"};
                HashSet set = new HashSet(5);
                for (int i = 0; i < 5; i++) {
                    Object id = ids[i];
                    // The five literal ids are distinct, so this check passes and the set holds
                    // all five.
                    if (!set.add(id)) {
                        throw new IllegalArgumentException("duplicate element: " + id);
                    }
                }
                apmModuleIds = Collections.unmodifiableSet(set);
            }
            if (apmModuleIds.contains(str2)) {
                String str = ApmClient.getInstance().getAttributes().getString("latestZenreTiaTasks", "");
                if (!TextUtils.isEmpty(str)) {
                    map.put("latestZenreTiaTasks", str);
                }
            }
        } catch (Throwable th) {
            AppLogger.errorWithThrowable("\u7aef\u667a\u80fd\u589e\u52a0Apm\u5b57\u6bb5crash", th);
        }
        try {
            // Added for every module, so memory events carry the level under both duAppDeviceLevel
            // and device_level.
            map.put("device_level", String.valueOf(deviceLevelUtil.getDeviceLevel().getLevel()));
        } catch (Throwable th) {
            AppLogger.errorWithThrowable("Apm \u589e\u52a0\u8bbe\u5907\u7b49\u7ea7\u5b57\u6bb5crash", th);
        }
        try {
            // Only OOM events on devices of level 0 get the bitmap degrade AB value, with -1 as
            // its default.
            if ("oom".equals(str2) && deviceLevelUtil.getDeviceLevel().getLevel() == 0) {
                map.put("ab_v565_degrade_bitmap_config_on_low_device", String.valueOf(AbTestManager.getIntValue(-1, "v565_degrade_bitmap_config_on_low_device")));
            }
        } catch (Throwable th) {
            AppLogger.errorWithThrowable("Apm \u589e\u52a0\u4f4e\u7aef\u673a\u56fe\u7247\u964d\u7ea7AB\u5b57\u6bb5crash", th);
        }
        // Reached whether or not the enrichment blocks above failed.
        ApmHelper.fillCommonParams(map);
    }
}

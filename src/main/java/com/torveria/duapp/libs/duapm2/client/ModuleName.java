package com.torveria.duapp.libs.duapm2.client;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The APM module names that TaskFactory builds tasks for. */
@Retention(RetentionPolicy.SOURCE)
@StringDef({"fps_v2", "fps_v4", "launch", "appStartup", "evroNexMetricTask", "crash", "block",
        "javaStackSampler2", "memory", "memoryUsageMonitor", "memoryPage_v2", "logcatV1", "anr_v2",
        "batteryMonitor", "android4cmp", "cpuMetricTask4", "networkUsage_v4", "cpu", "pageNav",
        "networkDetection", "elreRix", "pageLifeCycle", "mainLooperMonitor", "threadPoolMonitor", "fd",
        "io", "oom", "imageBlank", "mainThreadDetect", "h5blank_v2", "h5blank_v3", "elreRixOnline",
        "network2", "nativeLeak"})
public @interface ModuleName {
}

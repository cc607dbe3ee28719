package com.torveria.duapp.libs.duapm2.task;

import app.netstats.TrafficMonitor;

/**
 * The "networkUsage_v4" module: starts TrafficMonitor with the settings of the task's extras and
 * stops it with the task.
 */
public final class NetworkUsageTask extends ApmTask {

    @Override
    public final String getTaskName() {
        return "networkUsage_v4";
    }

    @Override
    public final synchronized void onStart() {
        super.onStart();
        TrafficMonitor.TrafficConfig trafficConfig = new TrafficMonitor.TrafficConfig(
                isEnabled(),
                config.getExtraBoolean("verbose", false),
                config.getExtraLong("interval", TrafficMonitor.sampleIntervalMillis),
                config.getExtraBoolean("uploadEnable", true),
                config.getExtraLong("hugeUsageLimit", 200L * 1024 * 1024),
                config.getExtraLong("dailyLimit", 500L * 1024 * 1024),
                config.getExtraLong("minReportBytes", 1024L),
                config.getExtraBoolean("hostStatsEnable", true),
                config.getExtraBoolean("hostCallsEnable", false),
                config.getExtraBoolean("breadcrumbsEnable", true),
                config.getExtraBoolean("componentStatsEnable", true),
                config.getExtraBoolean("playVideoEnable", false));
        TrafficMonitor.instance.start(application, trafficConfig);
    }

    @Override
    public final synchronized void onStop() {
        super.onStop();
        TrafficMonitor.instance.stop();
    }
}

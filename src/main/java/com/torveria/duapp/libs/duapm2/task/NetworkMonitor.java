/*
 * Holds three static sets of task-name strings filled once at class load: eight names in
 * sampledTasks, one in onlineTasks, and secondaryTasks left empty; nothing in this class reads
 * them.
 */
package com.torveria.duapp.libs.duapm2.task;

import java.util.HashSet;

public final class NetworkMonitor {

    public static final HashSet sampledTasks;
    public static final HashSet secondaryTasks;
    public static final HashSet onlineTasks;

    static {
        sampledTasks = new HashSet();
        secondaryTasks = new HashSet();
        onlineTasks = new HashSet();
        sampledTasks.add("javaStackSampler2");
        sampledTasks.add("block");
        sampledTasks.add("anr_v2");
        sampledTasks.add("evroNexMetricTask");
        sampledTasks.add("cpuMetricTask4");
        sampledTasks.add("network2");
        sampledTasks.add("networkUsage_v4");
        sampledTasks.add("networkDetection");
        onlineTasks.add("elreRixOnline");
    }
}

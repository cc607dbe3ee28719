/*
 * Records one launch section's duration into LaunchTracker.sectionCosts from start and end
 * timestamps kept in a map.
 */
package com.torveria.duapp.common.helper.apm;

import java.util.concurrent.ConcurrentHashMap;

import launch.LaunchTracker;

public final class ApmSpeedHelper {
    public static void recordDuration(ConcurrentHashMap concurrentHashMap, String str, String str2, String str3) {
        if (concurrentHashMap.get(str2) != null && concurrentHashMap.get(str3) != null) {
            // Both entries must be Long; e.g. start 100 and end 250 give 150, while an end before
            // its start is clamped to 0.
            long longValue = (Long) concurrentHashMap.get(str3) - (Long) concurrentHashMap.get(str2);
            if (longValue < 0) {
                longValue = 0;
            }
            LaunchTracker.sectionCosts.put(str, longValue);
        }
    }

    public @interface Section {
    }
}

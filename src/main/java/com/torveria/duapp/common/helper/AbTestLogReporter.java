/*
 * Reports one experiment group assignment as a raw log record. On the default host the record goes
 * to the production project and store, otherwise to "du-dev". Debug environments swap in the debug
 * app key and, on the default host, also send a copy to "du-dev".
 */
package com.torveria.duapp.common.helper;

import java.util.HashMap;

import app.debug.EnvFlags;
import app.debug.HostManager;
import maps.MapBuilder2;
import tracking.DataStatistics;

public final class AbTestLogReporter {
    public final void logGroupAssignment(String key, String value, String versionId, String protectTime, String groupId, String fetchWithKeyTime) {
        // 过滤调试 key
        if (!"__local__debug".equals(key)) {
            HashMap<String, String> map = MapBuilder2.of(
                    "groupParam", key,
                    "groupParamValue", value
            );
            map.put("expVersion", versionId);
            map.put("protectTime", protectTime);
            map.put("groupId", groupId);
            map.put("fetchWithKeyTime", fetchWithKeyTime);

            // 按 Host 选择目标日志库
            String logStore = HostManager.isDefaultHost() ? "du-prd" : "du-dev";
            String appKey = "YOUR_RELEASE_APP_KEY";  // default
            // The store and project are chosen separately: the default host gives store
            // "bigdata_abtest_upgrade_results_client" in project "du-prd", and any other host
            // gives "du-dev" for both.
            map.put("__logStore__", HostManager.isDefaultHost() ?
                    "bigdata_abtest_upgrade_results_client" : "du-dev");
            map.put("__project__", logStore);

            if (EnvFlags.enabled) {
                appKey = "YOUR_DEBUG_APP_KEY";
            }
            map.put("appKey", appKey);
            DataStatistics.sendRawLog(map);
            // 调试模式下，额外上报到开发环境日志库
            if (EnvFlags.enabled) {
                if (HostManager.isDefaultHost()) {
                    // Copies the map so the record already sent keeps its production targets.
                    HashMap<String, String> map2 = new HashMap<>(map);
                    map2.put("__logStore__", "du-dev");
                    map2.put("__project__", "du-dev");
                    DataStatistics.sendRawLog(map2);
                }

            }
        }
    }
}

/*
 * Runs once when the message queue goes idle and turns the startup points in SpeedRecorder into
 * results. In the foreground it derives durations from speedPoints when a speed monitor is set,
 * and sends each custom point to the engine as a LaunchSpeedInfo. Both maps are then cleared in
 * every case, and returning false removes the handler from the queue.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.os.MessageQueue;
import android.util.ArrayMap;

import app.apm2.ApmClient;
import app.apm2.ApmClient2;
import apmspeed.SpeedRecorder;

import com.torveria.duapp.common.helper.apm.ApmSpeedHelper;
import com.torveria.duapp.libs.duapm2.info.LaunchSpeedInfo;

import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("ALL")
public final class IdleSpeedHandler implements MessageQueue.IdleHandler {
    @Override
    public boolean queueIdle() {
        boolean flag = SpeedRecorder.inBackground;
        ConcurrentHashMap<String, Long> map = SpeedRecorder.speedPoints;
        ConcurrentHashMap<String, Long> preferenceMap = SpeedRecorder.customPoints;
        if (!flag) {
            int appColdStart;
            if (SpeedRecorder.speedMonitor != null) {
                ArrayMap<String, Long> durations = new ArrayMap<>();
                ApmSpeedHelper.recordDuration(map, "app_attacth2c", "app_attach_end", "app_oncreate_start");
                ApmSpeedHelper.recordDuration(map, "slpash_create2ac", "app_oncreate_end", "splash_oncreate_start");
                ApmSpeedHelper.recordDuration(map, "splash_end", "splash_onresume_end", "splash_end_end");
                ApmSpeedHelper.recordDuration(map, "adv_end", "adv_onresume_end", "splash_end_end");
                // An adv_oncreate_start point means an ad screen ran, so the home duration is
                // filed as home_end_ad instead of home_end.
                if (map.get("adv_oncreate_start") == null) {
                    ApmSpeedHelper.recordDuration(map, "home_end", "app_attach_start", "home_end");
                } else {
                    ApmSpeedHelper.recordDuration(map, "home_end_ad", "app_attach_start", "home_end");
                }
                appColdStart = SpeedRecorder.startType;
                // startType is set by LaunchTask when the app comes to the foreground, with 1 for
                // the first time.
                if (appColdStart == 1) {
                    //  冷启动
                    ApmSpeedHelper.recordDuration(map, "splash_first_frame", "app_attach_start", "splash_first_frame");
                } else {
                    //  热启动
                    ApmSpeedHelper.recordDuration(map, "splash_first_frame", "splash_oncreate_start", "splash_first_frame");
                }
            }
            for (String next : preferenceMap.keySet()) {
                Long l = preferenceMap.get(next);
                LaunchSpeedInfo info = new LaunchSpeedInfo();
                // A null point value is sent as 0.
                info.value = l == null ? 0L : l;
                info.name = next;
                info.authorizationFlag = SpeedRecorder.authorizationFlag;
                info.startType = SpeedRecorder.startType;
                ApmClient2 engine = ApmClient.getInstance().engine;
                // Without an engine the info is dropped, but the maps are still cleared below.
                if (engine != null) {
                    engine.onInfoEvent(info);
                }
            }
        }
        map.clear();
        preferenceMap.clear();
        return false;
    }
}

/*
 * Stores the current uptime as home_end in SpeedRecorder.speedPoints unless the map holds over 60
 * entries, then queues an IdleSpeedHandler on this thread's looper to process the points when
 * idle.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import apmspeed.SpeedRecorder;

import java.util.concurrent.ConcurrentHashMap;

public final class HomeEndRunnable implements Runnable {
    @Override
    public void run() {
        long l = SystemClock.uptimeMillis();
        ConcurrentHashMap<String, Long> map = SpeedRecorder.speedPoints;
        String key = "home_end";
        if (map.size() <= 60 && !TextUtils.isEmpty(key)) {
            map.put(key, l);
        }
        Looper.myQueue().addIdleHandler(new IdleSpeedHandler());
    }
}

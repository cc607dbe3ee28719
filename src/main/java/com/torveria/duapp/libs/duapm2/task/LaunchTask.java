/*
 * Measures launch time from activity lifecycle events. onStart enables ASpeedAspect and registers
 * a lifecycle listener. The listener records foreground state in SpeedRecorder and counts live
 * activities. When the first activity is created, it posts a decor-view runnable that computes the
 * launch cost and stores a splash_first_frame point. The start reference is the class-load uptime,
 * replaced by SpeedRecorder.appStartTime when that is non-zero. The static timestamps are shared
 * by every instance. Creating the activity named targetActivityName posts a HomeEndRunnable, which
 * in turn schedules IdleSpeedHandler.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.monitor.ActivityLifecycleTracker;
import app.report2.BiReporter;
import apmspeed.SpeedRecorder;
import app.apm.ViewPoster;

import com.torveria.duapp.libs.duapm2.aop.ASpeedAspect;
import com.torveria.duapp.libs.duapm2.info.LaunchSpeedInfo;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("ALL")
@Deprecated
public final class LaunchTask extends ApmTask<LaunchSpeedInfo> {

    //启动耗时
    public long launchCost;
    /**
     * Stays zero until the first launch is measured; after that, later launches are timed from the
     * last activity creation.
     */
    public long recordedLaunchCost;

    public static long appStartTime = SystemClock.uptimeMillis();
    public static long firstScreenTime = 0L;
    public static long lastActivityCreateTime = 0L;
    /**
     * Set once per process, so firstScreenTime keeps the time of the first activity creation.
     */
    public static boolean firstScreenRecorded = false;

    //记录已创建且未销毁的 activity 数量
    public int activityCount;
    public String targetActivityName;

    @Override
    public String getTaskName() {
        return "launch";
    }

    @Override
    public synchronized void onStart() {
        super.onStart();
        if (SpeedRecorder.appStartTime != 0) {
            appStartTime = SpeedRecorder.appStartTime;
        }
        ASpeedAspect.setEnabled(true);
        ActivityLifecycleTracker.INSTANCE.addListener(lifecycleCallbacks);
    }

    @Override
    public synchronized void onStop() {
        super.onStop();
        ASpeedAspect.setEnabled(false);
        ActivityLifecycleTracker.INSTANCE.removeListener(lifecycleCallbacks);
    }

    public final ActivityLifecycleTracker.LifecycleListener lifecycleCallbacks = new ActivityLifecycleTracker.LifecycleListener() {
        @Override
        public void onForeground(boolean isFirst) {
            // startType 1 marks the first foreground, which IdleSpeedHandler treats as a cold
            // start.
            SpeedRecorder.startType = isFirst ? 1 : 0;
            SpeedRecorder.inBackground = false;
        }

        @Override
        public void onBackground() {
            SpeedRecorder.inBackground = true;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityCount--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityCount++;
            lastActivityCreateTime = SystemClock.uptimeMillis();
            if (!firstScreenRecorded) {
                firstScreenTime = SystemClock.uptimeMillis();
                firstScreenRecorded = true;
            }
            // Only the creation that takes the live count from 0 to 1 is timed, for example a
            // relaunch after all activities were destroyed.
            if (activityCount == 1 && isEnabled()) {
                ViewPoster.postToDecorView(activity, new Runnable() {
                    @Override
                    public void run() {
                        launchCost = 0L;
                        if (recordedLaunchCost == 0L) {
                            launchCost = recordedLaunchCost = SystemClock.uptimeMillis() - appStartTime;
                            // The timeout is at least 30000 ms. For example, appStartTime 1000 and
                            // firstScreenTime 40000 give 39000, which is over the limit, so a BI
                            // timeout report is sent and no point is stored.
                            long timeout = Math.max(config.getTimeoutTime(30000L), 30000L);
                            long firstScreenCost = firstScreenTime - appStartTime;
                            if (firstScreenCost > timeout) {
                                long allcost = launchCost;
                                long firstScreen = SystemClock.uptimeMillis() - firstScreenTime;
                                HashMap<String, String> params = new HashMap<>();
                                params.put("bi_id", "amp_start_timeout");
                                params.put("allcost", allcost + "");
                                params.put("application_cost", firstScreenCost + "");
                                params.put("firstscreen_cost", firstScreen + "");
                                BiReporter.send(params);
                                return;
                            }
                        } else {
                            // Later launches are measured from the most recent activity creation
                            // to this decor-view post.
                            launchCost = SystemClock.uptimeMillis() - lastActivityCreateTime;
                        }
                        if (launchCost > 0L) {
                            long l = SystemClock.uptimeMillis();
                            ConcurrentHashMap<String, Long> map = SpeedRecorder.speedPoints;
                            String key = "splash_first_frame";
                            // The point is dropped once speedPoints holds more than 60 entries.
                            if (map.size() <= 60 && !TextUtils.isEmpty(key)) {
                                map.put(key, l);
                            }
                        }
                    }
                });
            }
            if (isEnabled()) {
                if (TextUtils.equals(activity.getClass().getCanonicalName(), targetActivityName)) {
                    activity.getWindow().getDecorView().post(new HomeEndRunnable());
                }
            }
        }
    };

}

/*
 * Tracks the activities created after this callback is registered and counts how many are created
 * and started, so that each app start can be classified. The static firstLaunchTime outlives the
 * counters. The first start with no earlier launch logs startType 1, a restart while activities
 * still exist logs 0, and a start after every tracked activity was destroyed logs 2. Flags reset
 * when the started count drops to zero.
 */
package app.grayscale;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

import app.log2.AppLogger;
import install.InstallInfo;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static int startType;
    public static long firstLaunchTime;
    public static long lastStopTime;
    public final LinkedList<Activity> activities = new LinkedList<Activity>();
    public int createdCount = 0;
    public int startedCount = 0;
    public boolean isFirstLaunch = false;
    public boolean wasLaunchedBefore = false;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);

        if (createdCount == 0) {
            isFirstLaunch = (firstLaunchTime == 0);
            if (firstLaunchTime > 0) {
                wasLaunchedBefore = true;
            }
            if (firstLaunchTime == 0) {
                firstLaunchTime = System.currentTimeMillis();
            }
        }
        createdCount++;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Activities created before registration are ignored here, on stop and on destroy, so they
        // never push the counters below zero.
        if (!activities.contains(activity)) return;

        // Example: the first create sets firstLaunchTime, so isFirstLaunch is true and startType
        // is 1. After every activity stops, the flags reset, and a later start without recreation
        // gives 0.
        if (startedCount == 0) {
            if (wasLaunchedBefore) {
                startType = 2;
            } else {
                startType = isFirstLaunch ? 1 : 0;
            }
            AppLogger.tag("StartupTracer").info("isPrivacy:%s,isAuthorization:%s,isNewInstall:%s,startType:%s,IsCanceled:%s",
                    0,

                    0,

                    InstallInfo.isNewInstall,

                    startType,

                    lastStopTime > System.currentTimeMillis());
        }
        startedCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (!activities.contains(activity)) return;

        startedCount--;
        if (startedCount == 0) {
            lastStopTime = System.currentTimeMillis();
            isFirstLaunch = false;
            wasLaunchedBefore = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (!activities.contains(activity)) return;

        activities.remove(activity);
        createdCount--;
    }
}

package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.List;

public final class a_2 {
    /** Finishes every activity and ends the app. */
    public static void a() {
        AppUtils.exitApp();
    }

    /** The activities that stand, newest first. */
    public static List<Activity> b() {
        return ActivityUtils.getActivityList();
    }

    /** The activity on top, or null. */
    public static Activity c() {
        return ActivityUtils.getTopActivity();
    }
}

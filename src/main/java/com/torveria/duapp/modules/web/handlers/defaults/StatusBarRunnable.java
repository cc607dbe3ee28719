/*
 * Applies one of three status-bar styles to an Activity, chosen by an integer mode, and is posted
 * to the main looper by TransparentStatusBarHandler. Nothing happens if the context is not a live
 * Activity. The mode-1 path depends on the API level, and the other paths also set a light
 * navigation bar.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.utils.StatusBarUtil;

public final class StatusBarRunnable implements Runnable {
    public final Context context;
    public final Integer statusBarMode;

    public StatusBarRunnable(Context context, Integer mode) {
        this.context = context;
        this.statusBarMode = mode;
    }

    @Override
    public void run() {
        Activity activity;
        Context context = this.context;
        // The liveness check is needed because the runnable runs later on the main looper, by
        // which time the Activity may have finished.
        if (context != null && (context instanceof Activity) && ViewAliveKt.isActivityAlive(activity = (Activity) context)) {
            Integer mode = this.statusBarMode;
            // mode 1: transparent status bar, mode 2: translucent full screen, otherwise the default color
            if (mode == null || mode.intValue() != 1) {
                Integer mode2 = this.statusBarMode;
                // Null and values such as 0 or 3 end here. This default path turns the dark-mode
                // flag off, while mode 2 below turns it on.
                if (mode2 == null || mode2.intValue() != 2) {
                    // 2131100754 is the status bar color resource
                    StatusBarUtil.setStatusBarColorWithAlpha(activity, ContextCompat.getColor(this.context, 2131100754), 0);
                    StatusBarUtil.setStatusBarDarkModeIfPresent(activity, false);
                    StatusBarUtil.setLightNavigationBar(activity);
                    return;
                }
                StatusBarUtil.setFullScreenTranslucent(activity, null);
                StatusBarUtil.setStatusBarDarkModeIfPresent(activity, true);
                StatusBarUtil.setLightNavigationBar(activity);
            } else if (Build.VERSION.SDK_INT >= 30) {
                activity.getWindow().setStatusBarColor(0);
                activity.getWindow().getDecorView().setSystemUiVisibility(1280);
            } else {
                StatusBarUtil.setRootFitsSystemWindows(activity);
            }
        }
    }
}

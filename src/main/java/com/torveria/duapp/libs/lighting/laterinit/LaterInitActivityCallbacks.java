/*
 * An activity lifecycle listener that starts a deferred init task from a created activity's
 * window. On each onActivityCreated it hands the window, the task, the application and itself to
 * Hypnogenesis.runTaskAfterFirstDraw, which waits for the first frame. Once Hypnogenesis reports
 * initStarted, later activity creations do nothing. All other lifecycle callbacks are empty.
 */
package com.torveria.duapp.libs.lighting.laterinit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Window;

import app.init.InitTask;

import com.torveria.duapp.libs.lighting.laterinit.window.WindowDelegateCallback;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LaterInitActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared state holder; its initStarted flag decides whether a new activity still schedules the
     * task.
     */
    public final Hypnogenesis hypnogenesis;

    public final Application application;

    public final Function0 task;

    public LaterInitActivityCallbacks(Hypnogenesis hypnogenesis, Application application, InitTask initTask) {
        this.hypnogenesis = hypnogenesis;
        this.application = application;
        // The InitTask is kept in a Function0 field and cast back in onActivityCreated, so only
        // InitTask values reach runTaskAfterFirstDraw.
        this.task = initTask;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
        InitTask initTask = (InitTask) this.task;
        Hypnogenesis hypnogenesis = this.hypnogenesis;
        // Skips scheduling when init has already started, so activities created afterwards do not
        // queue the task again.
        if (hypnogenesis.initStarted) {
            return;
        }
        // This listener passes itself along with the application, the pair that the task runners
        // in this package use to unregister callbacks.
        Window window = activity.getWindow();
        // Runs the task once the first frame of this window has been drawn
        hypnogenesis.runTaskAfterFirstDraw(window, initTask, this.application, this);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(@NotNull Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(@NotNull Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(@NotNull Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(@NotNull Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(@NotNull Activity activity) {
    }
}

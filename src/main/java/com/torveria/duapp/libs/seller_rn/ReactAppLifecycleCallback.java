/*
 * Tracks whether the app is in the foreground by counting started activities across the process.
 * The first start from zero emits a foreground event and the drop back to zero emits a background
 * event, both pushed to a BehaviorSubject so late subscribers get the latest state. All state is
 * static and changes only in the started and stopped callbacks; the others are empty.
 */
package com.torveria.duapp.libs.seller_rn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.log2.AppLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReactAppLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    public static int changeCount;
    @NotNull
    public static final ReactAppLifecycleCallback INSTANCE = new ReactAppLifecycleCallback();
    public static boolean isForeground;
    @NotNull
    public static final io.reactivex.subjects.BehaviorSubject<AppStateChangeEvent> stateChangeSubject = io.reactivex.subjects.BehaviorSubject.create();
    public static int startedCount;

    @Override
    public final void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(@NotNull Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NotNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NotNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(@NotNull Activity activity) {
        startedCount++;
        if (startedCount == 1 && !isForeground) {
            isForeground = true;
            // changeCount rises only on foreground; the matching background event reuses it, so
            // one foreground/background pair shares a number, e.g. 1 then 1.
            AppStateChangeEvent appStateChangeEvent = new AppStateChangeEvent("foreground", ++changeCount);
            stateChangeSubject.onNext(appStateChangeEvent);
            AppLogger.tag("ReactAppLifecycleCallback").error("App切换到前台");
        }
    }

    @Override
    public final void onActivityStopped(@NotNull Activity activity) {
        // Switching activities starts the new one before stopping the old (1→2→1), so no
        // background event fires mid-transition.
        startedCount--;
        if (startedCount == 0 && isForeground) {
            isForeground = false;
            AppStateChangeEvent appStateChangeEvent = new AppStateChangeEvent("background", changeCount);
            stateChangeSubject.onNext(appStateChangeEvent);
            AppLogger.tag("ReactAppLifecycleCallback").error("App切换到后台");
        }
    }
}

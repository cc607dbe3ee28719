/*
 * Runs a deferred init task and then unregisters the activity lifecycle callbacks it was given.
 * Unlike the Hypnos runners it neither reads nor sets the shared taskExecuted flag.
 */
package com.torveria.duapp.libs.lighting.laterinit;

import android.app.Application;

import kotlin.jvm.functions.Function0;

public final class DrawTaskRunnable implements Runnable {

    public final Function0 task;
    public final Application application;
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public DrawTaskRunnable(Function0 task, Application application,
                            Application.ActivityLifecycleCallbacks lifecycleCallbacks) {
        this.task = task;
        this.application = application;
        this.lifecycleCallbacks = lifecycleCallbacks;
    }

    @Override // java.lang.Runnable
    public final void run() {
        task.invoke();
        // Unregistering comes after the task, so if the task throws, the callbacks stay
        // registered.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}

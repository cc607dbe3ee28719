/*
 * A Runnable that marks the deferred init task as executed on the shared Hypnogenesis flag, runs
 * it without checking the flag first, and then unregisters the lifecycle callbacks.
 */
package com.torveria.duapp.libs.lighting.laterinit;

import android.app.Application;

import kotlin.jvm.functions.Function0;

public final class HypnosInjectRunnable implements Runnable {

    public final Hypnogenesis hypnogenesis;
    public final Function0 task;
    public final Application application;
    public final Application.ActivityLifecycleCallbacks callbacks;

    public HypnosInjectRunnable(Hypnogenesis hypnogenesis, Function0 task, Application application,
                                Application.ActivityLifecycleCallbacks callbacks) {
        this.hypnogenesis = hypnogenesis;
        this.task = task;
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Setting the flag here means that an idle handler running later for the same Hypnogenesis
        // sees taskExecuted and skips the task.
        hypnogenesis.taskExecuted = true;
        task.invoke();
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}

/*
 * A main-thread idle hook that runs the deferred init task the first time the message queue goes
 * idle. It uses the taskExecuted flag it shares with Hypnogenesis, then unregisters the lifecycle
 * callbacks that scheduled it.
 */
package com.torveria.duapp.libs.lighting.laterinit;

import android.app.Application;
import android.os.MessageQueue;

import kotlin.jvm.functions.Function0;

public final class HypnosIdleHandler implements MessageQueue.IdleHandler {

    public final Hypnogenesis hypnogenesis;
    public final Function0 task;
    public final Application application;
    public final Application.ActivityLifecycleCallbacks callbacks;

    public HypnosIdleHandler(Hypnogenesis hypnogenesis, Function0 task, Application application,
                             Application.ActivityLifecycleCallbacks callbacks) {
        this.hypnogenesis = hypnogenesis;
        this.task = task;
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        // Runs the task only once, whichever trigger comes first
        if (!hypnogenesis.taskExecuted) {
            // The flag is set before invoking the task, so any other trigger that checks it sees
            // the run as taken even if the task throws.
            hypnogenesis.taskExecuted = true;
            task.invoke();
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        // Returning false removes this handler from the MessageQueue after this call, so it fires
        // at most once.
        return false;
    }
}

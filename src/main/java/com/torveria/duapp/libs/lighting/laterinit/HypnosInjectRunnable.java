package com.torveria.duapp.libs.lighting.laterinit;

/**
 * One of two triggers for the same deferred task. It runs the task, then unregisters the lifecycle
 * callbacks so no further activity triggers it.
 */
public final class HypnosInjectRunnable implements Runnable {

    public final Hypnogenesis$injectHypnosV2$1$onActivityCreated$1$1 owner;

    public HypnosInjectRunnable(Hypnogenesis$injectHypnosV2$1$onActivityCreated$1$1 owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Hypnogenesis$injectHypnosV2$1$onActivityCreated$1$1 owner = this.owner;
        Hypnogenesis$injectHypnosV2$1 callbacks = owner.parent.this$0;
        // Set before invoking, so the idle handler sees the task as already run and skips it.
        callbacks.hypnogenesis.taskExecuted = true;
        callbacks.task.invoke();
        Hypnogenesis$injectHypnosV2$1 callbacks2 = owner.parent.this$0;
        callbacks2.application.unregisterActivityLifecycleCallbacks(callbacks2);
    }
}

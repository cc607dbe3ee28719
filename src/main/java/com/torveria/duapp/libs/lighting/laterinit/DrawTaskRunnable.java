package com.torveria.duapp.libs.lighting.laterinit;

/**
 * Runs the task after the first draw, then unregisters the callbacks the parent holds.
 */
public final class DrawTaskRunnable implements Runnable {

    public final Hypnogenesis$runTaskAfterFirstDraw$1$1 owner;

    public DrawTaskRunnable(Hypnogenesis$runTaskAfterFirstDraw$1$1 owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Hypnogenesis$runTaskAfterFirstDraw$1$1 owner = this.owner;
        // The task runs first, so an exception from it leaves the callbacks registered.
        owner.parent.task.invoke();
        Hypnogenesis$runTaskAfterFirstDraw$1 parent = owner.parent;
        parent.application.unregisterActivityLifecycleCallbacks(parent.lifecycleCallbacks);
    }
}

package com.torveria.duapp.libs.lighting.laterinit;

import android.os.MessageQueue;

/**
 * Idle-time trigger for the same task that HypnosInjectRunnable runs. The shared taskExecuted flag
 * keeps the two from both running it.
 */
public final class HypnosIdleHandler implements MessageQueue.IdleHandler {

    public final Hypnogenesis$injectHypnosV2$1$onActivityCreated$1$1 owner;

    public HypnosIdleHandler(Hypnogenesis$injectHypnosV2$1$onActivityCreated$1$1 owner) {
        this.owner = owner;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        Hypnogenesis$injectHypnosV2$1$onActivityCreated$1$1 owner = this.owner;
        Hypnogenesis$injectHypnosV2$1 callbacks = owner.parent.this$0;
        Hypnogenesis hypnogenesis = callbacks.hypnogenesis;
        // Runs the task only once, whichever trigger comes first
        if (!hypnogenesis.taskExecuted) {
            hypnogenesis.taskExecuted = true;
            callbacks.task.invoke();
            Hypnogenesis$injectHypnosV2$1 callbacks2 = owner.parent.this$0;
            callbacks2.application.unregisterActivityLifecycleCallbacks(callbacks2);
        }
        // Returning false drops this handler after its first idle call, even when the task had
        // already run.
        return false;
    }
}

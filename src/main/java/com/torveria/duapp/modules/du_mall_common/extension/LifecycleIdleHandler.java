/*
 * Idle handler that runs its task the next time the message queue goes idle, unless the owner is
 * already destroyed. Returning false makes the queue drop the handler after this single call.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.os.MessageQueue;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleIdleHandler implements MessageQueue.IdleHandler {
    public final LifecycleOwner owner;
    public final Function0 task;

    public LifecycleIdleHandler(LifecycleOwner lifecycleOwner, Function0 function0) {
        this.owner = lifecycleOwner;
        this.task = function0;
    }

    @Override
    public final boolean queueIdle() {
        if (!LifecycleExtensionKt.isDestroyed(this.owner)) {
            this.task.invoke();
        }
        return false;
    }
}

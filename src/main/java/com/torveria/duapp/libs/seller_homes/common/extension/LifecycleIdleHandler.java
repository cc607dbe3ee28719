/*
 * Idle handler that runs a block once, unless its lifecycle owner is already destroyed by the time
 * the queue goes idle.
 */
package com.torveria.duapp.libs.seller_homes.common.extension;

import android.os.MessageQueue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleIdleHandler implements MessageQueue.IdleHandler {
    public final Function0<Unit> block;
    public final LifecycleOwner owner;

    public LifecycleIdleHandler(LifecycleOwner owner, Function0<Unit> block) {
        this.owner = owner;
        this.block = block;
    }

    @Override
    public final boolean queueIdle() {
        if (this.owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return false;
        }
        this.block.invoke();
        // Returning false on both paths makes the MessageQueue drop this handler after its first
        // call.
        return false;
    }
}

/*
 * Runnable that defers a task to the next idle moment of the current thread's looper, tied to a
 * lifecycle owner. It registers a LifecycleIdleHandler on Looper.myQueue(), so it must run on a
 * thread that has a Looper. If the owner is already destroyed when it runs, it does nothing.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleIdleTask implements Runnable {
    public final LifecycleOwner owner;
    public final Function0 task;

    public LifecycleIdleTask(LifecycleOwner lifecycleOwner, Function0 function0) {
        this.owner = lifecycleOwner;
        this.task = function0;
    }

    @Override
    public final void run() {
        if (!LifecycleExtensionKt.isDestroyed(this.owner)) {
            LifecycleIdleHandler lifecycleIdleHandler = new LifecycleIdleHandler(this.owner, this.task);
            Looper.myQueue().addIdleHandler(lifecycleIdleHandler);
            // Remove the idle handler again once the owner is destroyed
            LifecycleExtensionKt.doOnDestroy(this.owner, owner -> {
                Looper.myQueue().removeIdleHandler(lifecycleIdleHandler);
                return Unit.INSTANCE;
            });
        }
    }
}

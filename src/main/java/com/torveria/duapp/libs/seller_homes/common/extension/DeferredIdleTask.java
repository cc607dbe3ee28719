/*
 * Runs a block once the current thread's message queue goes idle, provided the lifecycle owner is
 * not yet destroyed, and ties the idle handler's removal to that owner's destruction.
 */
package com.torveria.duapp.libs.seller_homes.common.extension;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredIdleTask implements Runnable {
    public final LifecycleOwner owner;
    public final Function0<Unit> task;

    public DeferredIdleTask(LifecycleOwner owner, Function0<Unit> task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // With a dead owner, no idle handler or observer is added at all.
        if (this.owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleIdleHandler lifecycleIdleHandler = new LifecycleIdleHandler(this.owner, this.task);
        Looper.myQueue().addIdleHandler(lifecycleIdleHandler);
        // 页面销毁时移除空闲任务
        IdleTaskRemover onDestroy = new IdleTaskRemover(lifecycleIdleHandler);
        // Only the sixth argument, onDestroy, is set; the earlier events an observer receives when
        // added to a live lifecycle hit null callbacks and do nothing.
        LambdaLifecycleObserver lambdaLifecycleObserver = new LambdaLifecycleObserver(null, null, null, null, null, onDestroy, null);
        owner.getLifecycle().addObserver(lambdaLifecycleObserver);
    }
}

/*
 * Registers a lifecycle observer on an owner's lifecycle and then counts down a latch, so a thread
 * waiting on that latch resumes only after the observer is attached.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco;

import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.libs.duimageloaderview.loader.lifecycle.DataSourceTaskLifecycleObserver;

import java.util.concurrent.CountDownLatch;

/** 关联生命周期观察者，完成后释放 latch。 */
public final class AddLifecycleObserverTask implements Runnable {

    public final LifecycleOwner lifecycleOwner;
    public final DataSourceTaskLifecycleObserver lifecycleObserver;
    public final CountDownLatch latch;

    public AddLifecycleObserverTask(
            LifecycleOwner lifecycleOwner,
            DataSourceTaskLifecycleObserver lifecycleObserver,
            CountDownLatch latch
    ) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;
        this.latch = latch;
    }

    @Override
    public final void run() {
        // The count-down comes after addObserver, so a waiter never proceeds before registration.
        // If addObserver throws, the latch is not released.
        lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        latch.countDown();
    }
}

/*
 * Detaches a data source lifecycle observer from the lifecycle of the owner resolved from the
 * request options; the preload subscriber posts it to the UI thread after a successful load.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.libs.duimageloaderview.loader.lifecycle.DataSourceTaskLifecycleObserver;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;

/** [主线程] 移除生命观察者 */
public final class RemoveLifecycleObserverTask implements Runnable {

    public final DuRequestOptions options;
    public final DataSourceTaskLifecycleObserver lifecycleObserver;

    public RemoveLifecycleObserverTask(
            DuRequestOptions options,
            DataSourceTaskLifecycleObserver lifecycleObserver
    ) {
        this.options = options;
        this.lifecycleObserver = lifecycleObserver;
    }

    @Override
    public final void run() {
        // The owner is resolved again when the task runs, so if resolveOwner returns null at that
        // point, the observer stays registered.
        LifecycleOwner lifecycleOwner = options.resolveOwner();
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(lifecycleObserver);
            }
        }
    }
}

/*
 * Registered by PollingPayResultExecutor on an AppCompatActivity's lifecycle. On ON_DESTROY it
 * removes the executor's pending poll task from the handler, so no further poll runs after the
 * screen is gone. All other events are ignored.
 */
package com.torveria.duapp.modules.pay.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class PollingLifecycleObserver implements LifecycleEventObserver {
    public final PollingPayResultExecutor executor;

    public PollingLifecycleObserver(PollingPayResultExecutor pollingPayResultExecutor) {
        this.executor = pollingPayResultExecutor;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_DESTROY == event) {
            PollingPayResultExecutor pollingPayResultExecutor = this.executor;
            pollingPayResultExecutor.handler.removeCallbacks(pollingPayResultExecutor.pollTask);
        }
    }
}

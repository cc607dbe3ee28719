/*
 * Holds a React instance manager and the factory that supplies a UI-thread function, so this
 * Runnable can be handed to another queue and still report the instance's destruction. run()
 * passes a lambda to the factory's runOnUi function, and only that lambda writes the log line,
 * using the instance's string form.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.instance;

import com.facebook.react.ReactInstanceManager;
import com.torveria.duapp.modules.rn.utils.MiniLog;

import kotlin.Unit;

public final class DestroyInstanceRunnable implements Runnable {
    public final DefaultReactInstanceManagerFactory factory;
    public final ReactInstanceManager instanceManager;

    public DestroyInstanceRunnable(
        ReactInstanceManager reactInstanceManager,
        DefaultReactInstanceManagerFactory defaultReactInstanceManagerFactory
    ) {
        this.factory = defaultReactInstanceManagerFactory;
        this.instanceManager = reactInstanceManager;
    }

    /**
     * Runs once the destroyed instance's JS queue has stopped: its last step goes through the
     * factory's UI-thread function.
     */
    @Override
    public final void run() {
        this.factory.runOnUi.invoke(() -> {
            MiniLog.info("DefaultReactInstanceManagerFactory", "instance destroyed: " + this.instanceManager);
            return Unit.INSTANCE;
        });
    }
}

package com.torveria.duapp.modules.rn.newruntime.adapter.instance;

import com.facebook.react.ReactInstanceManager;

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
     * Does not destroy the instance inline. It wraps the destroy step for this instance manager
     * and passes it to the factory's executor function.
     */
    @Override
    public final void run() {
        this.factory.executor.invoke(new DefaultReactInstanceManagerFactory$destroy$1$1$1(this.instanceManager));
    }
}

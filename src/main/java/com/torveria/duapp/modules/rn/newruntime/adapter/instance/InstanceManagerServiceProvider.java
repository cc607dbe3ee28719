/*
 * Builds the default instance manager service in one static call. It wires together the given
 * bundle service, a new React instance manager factory, a config read from the static
 * MiniRuntimeConfig fields at call time, and a coroutine scope on the default dispatcher.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.instance;

import com.torveria.duapp.modules.rn.bundle.service.DefaultMiniBundleService;
import com.torveria.duapp.modules.rn.instance.api.InstanceManagerConfig;
import com.torveria.duapp.modules.rn.instance.service.DefaultInstanceManagerService;
import com.torveria.duapp.modules.rn.newruntime.MiniRuntimeConfig;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class InstanceManagerServiceProvider {

    /**
     * Each call creates its own factory and scope, so two calls share only the bundle service.
     * maxConcurrentTasks is multiplied by a long, so 5 becomes 5000L without int overflow.
     */
    public static DefaultInstanceManagerService createInstanceManagerService(DefaultMiniBundleService bundleService) {
        // The scope's context holds no Job, so CoroutineScope adds its own.
        return new DefaultInstanceManagerService(
                bundleService,
                new DefaultReactInstanceManagerFactory(),
                new InstanceManagerConfig(
                        MiniRuntimeConfig.maxRetryCount,
                        MiniRuntimeConfig.verifyEnabled,
                        MiniRuntimeConfig.debugEnabled,
                        MiniRuntimeConfig.maxConcurrentTasks * 1000L,
                        16),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault())
        );
    }
}

package com.torveria.duapp.modules.rn.newruntime.adapter.instance;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;

import app.rn.ReactInstanceResult;

import kotlinx.coroutines.CompletableDeferred;

/**
 * 等待所有初始化任务完成，并返回 mReactInstanceManager 实例
 */
public final class ReactContextInitListener implements ReactInstanceManager.ReactInstanceEventListener {
    public final ReactInstanceManager instanceManager;
    public final CompletableDeferred<ReactInstanceResult> events;

    public ReactContextInitListener(CompletableDeferred<ReactInstanceResult> completableWaiter, ReactInstanceManager reactInstanceManager) {
        this.events = completableWaiter;
        this.instanceManager = reactInstanceManager;
    }

    /**
     * Passes a Success result wrapping the stored instance manager to events.complete once the React
     * context is initialized. The ReactContext argument itself is not used.
     */
    @Override
    public final void onReactContextInitialized(ReactContext reactContext) {
        this.events.complete(new ReactInstanceResult.Success(this.instanceManager));
    }
}

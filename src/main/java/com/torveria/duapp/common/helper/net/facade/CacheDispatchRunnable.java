/*
 * Captures the arguments for one cached-result delivery and, when run, passes them all unchanged
 * to ApiFacade.dispatchCacheResult, so the delivery can be posted elsewhere as a plain Runnable.
 * The AtomicBoolean is held by reference, so a change made to it after construction is visible
 * when run() executes.
 */
package com.torveria.duapp.common.helper.net.facade;

import java.util.concurrent.atomic.AtomicBoolean;

import ui.state.Loadable;

public final class CacheDispatchRunnable implements Runnable {
    public final NetCallback2 callback;
    public final String tag;
    public final AtomicBoolean cancelled;
    public final Loadable cacheStrategy;
    public final Object data;
    public final Runnable task;
    
    public CacheDispatchRunnable(NetCallback2 netCallback2, String str, AtomicBoolean atomicBoolean, Loadable loadable, Object obj, Runnable runnable) {
        this.callback = netCallback2;
        this.tag = str;
        this.cancelled = atomicBoolean;
        this.cacheStrategy = loadable;
        this.data = obj;
        this.task = runnable;
    }
    
    @Override
    public final void run() {
        ApiFacade.dispatchCacheResult(this.callback, this.tag, this.cancelled, this.cacheStrategy, this.data, this.task);
    }
}

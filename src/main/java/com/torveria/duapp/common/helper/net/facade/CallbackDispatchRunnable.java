/*
 * Holds a callback, its cancellation flag, a tag and a task, and forwards all four to
 * ApiFacade.dispatchCallback when run; the flag is held by reference, so a later change to it is
 * seen at run time.
 */
package com.torveria.duapp.common.helper.net.facade;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackDispatchRunnable implements Runnable {
    public final NetCallback2 callback;
    public final AtomicBoolean cancelled;
    public final String tag;
    public final Runnable task;
    
    public CallbackDispatchRunnable(NetCallback2 netCallback2, AtomicBoolean cancelled2, String tag2, Runnable task2) {
        this.callback = netCallback2;
        this.cancelled = cancelled2;
        this.tag = tag2;
        this.task = task2;
    }
    
    @Override
    public final void run() {
        ApiFacade.dispatchCallback(this.callback, this.cancelled, this.tag, this.task);
    }
}

/*
 * Passes its cancellation flag and callback list to ApiFacade.dispatchToCallbacks when run. The
 * list is stored as a plain List and cast back in run(), which succeeds because the constructor
 * accepts only a CopyOnWriteArrayList.
 */
package com.torveria.duapp.common.helper.net.facade;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ListenerDispatchRunnable implements Runnable {
    public final AtomicBoolean cancelled;
    public final List callbackList;
    
    public ListenerDispatchRunnable(AtomicBoolean atomicBoolean, CopyOnWriteArrayList callbackList2) {
        this.cancelled = atomicBoolean;
        this.callbackList = callbackList2;
    }
    
    @Override
    public final void run() {
        ApiFacade.dispatchToCallbacks(this.cancelled, (CopyOnWriteArrayList) this.callbackList);
    }
}

/*
 * Runnable that tells every listener registered on a MiniBundleUpdateNotifier that a bundle was
 * updated, logging any listener that throws.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.bundle;

import com.torveria.duapp.modules.rn.models.MiniBundleUpdateEvent;

import app.mini.ExposureStates;
import app.state.GlobalHolder;
import logging.Logger2;

public final class NotifyListenersTask implements Runnable {

    @Override
    public final void run() {
        MiniBundleUpdateNotifier notifier = this.notifier;
        MiniBundleUpdateEvent event = this.event;
        // Iterates the notifier's listener collection directly; listeners get no event argument,
        // and the event only feeds the log text.
        for (ExposureStates listener : notifier.listeners) {
            // Each call is guarded so a listener that throws does not stop the rest from being
            // notified.
            try {
                listener.onBundleUpdated();
            } catch (Throwable e) {
                String message = "listener failure miniId=" + event.getMiniId();
                // With no shared logger set, the failure is dropped silently.
                Logger2 logger = GlobalHolder.sharedInstance;
                if (logger != null) {
                    logger.log("MiniBundleUpdateNotifier", message, e);
                }
            }
        }
    }


    public NotifyListenersTask(MiniBundleUpdateNotifier notifier, MiniBundleUpdateEvent event) {
        this.notifier = notifier;
        this.event = event;
    }

    public final MiniBundleUpdateNotifier notifier;

    public final MiniBundleUpdateEvent event;
}

package com.torveria.duapp.libs.widgetcollect;

import selribex.LogDispatcher;

/**
 * Run on the collector's thread last, when collection ends: drops the scheduled uploads and ends
 * the thread once what is already queued has run.
 */
public final class DestroyLogTask implements Runnable {
    @Override
    public void run() {
        LogDispatcher dispatcher = DuDCGlobal.getDispatcher();
        if (dispatcher == null) {
            return;
        }
        if (dispatcher.handler != null) {
            dispatcher.handler.removeCallbacksAndMessages(null);
        }
        dispatcher.quitSafely();
    }
}

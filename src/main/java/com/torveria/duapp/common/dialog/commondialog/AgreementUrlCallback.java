/*
 * A process-wide holder of a thread-safe queue of ArrivalReminderConstants, built on first use
 * through the Holder idiom.
 */
package com.torveria.duapp.common.dialog.commondialog;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class AgreementUrlCallback {

    public static final class Holder {
        public static final AgreementUrlCallback INSTANCE;

        static {
            AgreementUrlCallback callback = new AgreementUrlCallback();
            callback.queue = new ConcurrentLinkedQueue<>();
            INSTANCE = callback;
        }
    }

    public ConcurrentLinkedQueue<ArrivalReminderConstants> queue;


    /**
     * Removes and discards the head of the queue; an empty queue makes this a no-op.
     */
    public final synchronized void pollNext() {
        if (queue.poll() == null) {
            return;
        }
    }

}

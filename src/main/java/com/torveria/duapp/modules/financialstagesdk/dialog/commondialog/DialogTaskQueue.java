/*
 * Process-wide queue of DialogTask objects, created the first time SingletonHolder.INSTANCE is
 * read. pollTask removes and discards the head, and returns quietly when the queue is empty.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class DialogTaskQueue {
    public ConcurrentLinkedQueue<DialogTask> tasks;

    public final synchronized void pollTask() {
        DialogTask task = this.tasks.poll();
        if (task == null) {
            return;
        }
    }

    public static final class SingletonHolder {
        public static final DialogTaskQueue INSTANCE;

        static {
            DialogTaskQueue queue = new DialogTaskQueue();
            queue.tasks = new ConcurrentLinkedQueue<>();
            INSTANCE = queue;
        }
    }
}

/*
 * Runnable whose behaviour is fixed by the constructor used. The no-argument form sets mode 1,
 * which starts the first download task when the queue is non-empty.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl;

import app.download2.DownloadQueue;
import app.download2.DownloadTask;

import app.reflect.Logger2;

public final class DownloadQueueStarter implements Runnable {
    public final int mode;

    public DownloadQueueStarter() {
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                throw null;
            default:
                try {
                    // Only the head task is started; an empty queue is left untouched.
                    if (DownloadQueue.getQueue().size() > 0) {
                        ((DownloadTask) DownloadQueue.getQueue().get(0)).start();
                    }
                } catch (Exception e) {
                    // Any exception, for example from a missing queue, is logged as a warning and
                    // not rethrown.
                    Logger2.warn("download queue is null: " + e.getMessage());
                }
                return;
        }
    }

    public DownloadQueueStarter(QsnEntranceBase base) {
        this.mode = 0;
    }
}

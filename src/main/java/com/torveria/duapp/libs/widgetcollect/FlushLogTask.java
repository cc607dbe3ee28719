package com.torveria.duapp.libs.widgetcollect;

import selribex.CacheLogUploadTask;

/**
 * Run on the collector's thread when a log asks to be flushed: stores what waits in memory and
 * uploads the stored logs now, without waiting for the next interval.
 */
public final class FlushLogTask implements Runnable {
    @Override
    public void run() {
        new CacheLogUploadTask().run();
    }
}

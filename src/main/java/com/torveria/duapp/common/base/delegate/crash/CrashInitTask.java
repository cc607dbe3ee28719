/*
 * Calls the thread-dump helper, then starts a manual log upload. Its CountDownListener releases
 * the latch, so a waiter resumes only after the upload reports back.
 */
package com.torveria.duapp.common.base.delegate.crash;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

import app.log2.AppLogger;

public final class CrashInitTask implements Runnable {

    public final Context context;

    public final CountDownLatch latch;

    public CrashInitTask(Context context, CountDownLatch latch) {
        this.context = context;
        this.latch = latch;
    }

    @Override
    public final void run() {
        CrashUploadHelper.dumpAllThreads(context);
        AppLogger.manualUpload2(0L, 0L, 0L, 3, new CountDownListener(this.latch));
    }

}

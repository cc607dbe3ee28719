package com.torveria.duapp.common.helper.apm;

import com.torveria.duapp.libs.duapm2.api.oom.OOMCallback;

import app.log2.AppLogger;

/**
 * The app-wide OOM callback that ApmInitTask hands to OOMCatcher: an OutOfMemoryError that ends a
 * thread is written to the app log, with the thread's name, before the crash handlers run.
 */
public final class OomCallback implements OOMCallback {
    @Override
    public void onOutOfMemory(Thread thread, Throwable error) {
        AppLogger.tag("OomCallback").errorWithThrowable("OutOfMemoryError in thread " + (thread == null ? "" : thread.getName()), error);
    }
}

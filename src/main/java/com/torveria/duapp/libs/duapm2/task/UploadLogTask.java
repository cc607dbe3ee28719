/*
 * Runs one manual log upload through AppLogger, giving it a fresh UploadLogCallback so the outcome
 * gets reported.
 */
package com.torveria.duapp.libs.duapm2.task;

import app.apm.SafeRunnable;
import app.log2.AppLogger;

public final class UploadLogTask extends SafeRunnable {
    @Override
    public final void doRun() {
        AppLogger.manualUpload2(0L, 0L, 0L, 3, new UploadLogCallback());
    }
}

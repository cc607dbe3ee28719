/*
 * Reports the outcome of a log upload as a BI message, sending isSuccess "1" from onSuccess and
 * "0" from onFinish.
 */
package com.torveria.duapp.libs.duapm2.task;

import app.report2.BiReporter;
import app.upload.LogUploadDispatcher;

public final class UploadLogCallback implements LogUploadDispatcher.UploadCallback {
    @Override
    public final void onSuccess() {
        BiReporter.reportMessage("upload log success", "isSuccess", "1");
    }

    @Override
    public final void onFinish() {
        BiReporter.reportMessage("upload log failed", "isSuccess", "0");
    }
}

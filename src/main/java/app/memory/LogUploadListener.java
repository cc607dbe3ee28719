/*
 * Implements the log upload callback with empty success and failure handlers, so each upload
 * result reaches it and is discarded.
 */
package app.memory;

import com.torveria.duapp.libs.widgetcollect.sls.LogException;

import log.callback2.LogCallback;

import sls.LogItem;
import sls.LogResult;

public final class LogUploadListener implements LogCallback<LogItem, LogResult> {
    @Override
    public final void onFailure(LogItem request, LogException exception) {}

    @Override
    public final void onSuccess(LogItem request, LogResult result) {}
}

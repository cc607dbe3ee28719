package app.memory;

import com.torveria.duapp.libs.widgetcollect.sls.LogException;

import log.callback2.LogCallback;

import logstore.LogRequest;
import logstore.LogResult;

/**
 * Both callbacks do nothing, so upload results are dropped.
 */
public final class LogUploadListener implements LogCallback {
    @Override
    public final void onFailure(LogRequest request, LogException exception) {}

    @Override
    public final void onSuccess(LogRequest request, LogResult result) {}
}

/*
 * Handles the outcome of a real-time upload. Success is only logged. Failure posts an
 * UploadRetryRunnable to the dispatcher's thread, which writes the log to the local table for a
 * later batch upload.
 */
package selribex;

import android.os.Handler;

import app.widget.log.LogRepository;

import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;
import com.torveria.duapp.libs.widgetcollect.sls.LogException;

import log.callback2.LogCallback;

import logging.Logger2;

import sls.LogItem;
import sls.LogResult;

public final class ImLogUploadListener implements LogCallback<LogItem, LogResult> {

    public final ImLogUploadTask task;
    public final LogRepository repository;

    public ImLogUploadListener(ImLogUploadTask imLogUploadTask, LogRepository repository) {
        this.task = imLogUploadTask;
        this.repository = repository;
    }

    @Override
    public void onSuccess(LogItem slsRequest, LogResult slsResult) {
        Logger2.tag("du-widget-log").debug("ImLogUploadTask request success");
    }

    /**
     * If the dispatcher's handler is null, nothing is stored and the failure is only logged.
     */
    @Override
    public void onFailure(LogItem slsRequest, LogException ex) {
        // 失败后加入执行队列 重试
        LogDispatcher dispatcher = DuDCGlobal.getDispatcher();
        UploadRetryRunnable retryTask = new UploadRetryRunnable(this);
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(retryTask);
        }
        Logger2.tag("du-widget-log").exception("ImLogUploadTask request failed", ex);
    }
}

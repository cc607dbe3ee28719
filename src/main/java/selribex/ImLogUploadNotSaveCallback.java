/*
 * Callback for uploads whose logs are never stored locally. Success and failure are each only
 * logged, with no retry.
 */
package selribex;

import com.torveria.duapp.libs.widgetcollect.sls.LogException;

import log.callback2.LogCallback;

import logging.Logger2;

import sls.LogItem;
import sls.LogResult;

/**
 * 上报大数据 不需要落库的日志，成功与否 不关心
 */
public final class ImLogUploadNotSaveCallback implements LogCallback<LogItem, LogResult> {


    @Override
    public void onSuccess(LogItem slsRequest, LogResult slsResult) {
        Logger2.tag("du-widget-log").info("ImLogUploadNotSaveTask request success");
    }

    @Override
    public void onFailure(LogItem slsRequest, LogException ex) {
        Logger2.tag("du-widget-log").failure("ImLogUploadNotSaveTask request failed", ex);
    }
}

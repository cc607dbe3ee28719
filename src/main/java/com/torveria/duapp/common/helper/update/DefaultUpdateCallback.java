package com.torveria.duapp.common.helper.update;

import com.torveria.duapp.libs.update.model.Update;

import app.log2.AppLogger;

/**
 * The check callback of the app's configs: logs each outcome of a check under "du_update"; errors
 * also go to UpdateErrorReporter.
 */
public final class DefaultUpdateCallback implements app.update.UpdateCallback2 {

    @Override
    public void onStart(Update update) {
        AppLogger.tag("du_update").i("has update %s", update.getVersionName());
    }

    @Override
    public void onReady(Update update) {
        AppLogger.tag("du_update").i("update ready %s", update.getVersionName());
    }

    @Override
    public void onCancel() {
        AppLogger.tag("du_update").i("update canceled by user");
    }

    @Override
    public void onComplete() {
        AppLogger.tag("du_update").i("no update");
    }

    @Override
    public void onError(Throwable throwable) {
        UpdateErrorReporter.reportError("check update failed", throwable);
    }

    @Override
    public void onDismiss() {
        AppLogger.tag("du_update").i("update dialog dismissed");
    }
}

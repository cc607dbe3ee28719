/*
 * Handles the "webReady" message: logs under the "taskReport" tag and sets the PopWebView's
 * readyLiveData to true for observers of getReadyLiveData. LiveData.setValue must be called on the
 * main thread.
 */
package com.torveria.duapp.common.evnelor;

import android.content.Context;

import app.log2.AppLogger;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class WebReadyHandler implements JockeyRequestHandler {
    public final PopWebView webView;

    public WebReadyHandler(PopWebView popWebView) {
        this.webView = popWebView;
    }

    @Override
    public final Map handleRequest(Context context, Map map) {
        int defaultState = PopWebView.DEFAULT_STATE;
        PopWebView popWebView = this.webView;
        popWebView.getClass();
        AppLogger.tag("taskReport").log("webReady");
        popWebView.readyLiveData.setValue(Boolean.TRUE);
        return map;
    }
}

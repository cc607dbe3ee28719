/*
 * Jockey handler the page calls once it is ready: it logs the event under the taskReport tag and
 * sets the bound PopWebViewNew's webReadyLiveData to true so its observers react.
 */
package com.torveria.duapp.common.evnelor;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.log2.AppLogger;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class WebReadyHandler2 implements JockeyRequestHandler {

    public final PopWebViewNew popWebView;

    public WebReadyHandler2(PopWebViewNew popWebView) {
        this.popWebView = popWebView;
    }

    @Override
    public final Map handleRequest(Context context, final Map param) {
        AppLogger.tag("taskReport").log("webReady");
        MutableLiveData<Boolean> webReadyLiveData = popWebView.webReadyLiveData;
        // When the LiveData is null the ready signal is logged but not delivered.
        if (webReadyLiveData != null) {
            // LiveData.setValue must run on the main thread and throws otherwise, so this handler
            // has to be dispatched there.
            webReadyLiveData.setValue(Boolean.TRUE);
        }
        return param;
    }
}

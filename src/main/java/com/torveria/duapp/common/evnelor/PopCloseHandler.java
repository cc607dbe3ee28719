/*
 * Handles the "popClose" message: when the PopWebView has a callback, it reports onError then
 * onClose; without one the message has no effect, and the map is returned unchanged.
 */
package com.torveria.duapp.common.evnelor;

import android.content.Context;

import java.util.Map;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

public final class PopCloseHandler implements JockeyRequestHandler {
    public final PopWebView webView;

    public PopCloseHandler(PopWebView popWebView) {
        this.webView = popWebView;
    }

    @Override
    public final Map handleRequest(Context context, Map map) {
        PopWebView popWebView = this.webView;
        PopCallback popCallback = popWebView.callback;
        if (popCallback != null) {
            popCallback.onError();
            popWebView.callback.onClose();
        }
        return map;
    }
}

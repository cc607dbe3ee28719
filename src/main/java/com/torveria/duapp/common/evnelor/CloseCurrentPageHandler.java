/*
 * Handles the "closeCurrentPage" message. When the PopWebView has a callback, it reports onBack
 * then onClose, unlike popClose, which reports onError first; without a callback the message does
 * nothing, and the map comes back unchanged.
 */
package com.torveria.duapp.common.evnelor;

import android.content.Context;

import java.util.Map;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

public final class CloseCurrentPageHandler implements JockeyRequestHandler {
    public final PopWebView webView;

    public CloseCurrentPageHandler(PopWebView popWebView) {
        this.webView = popWebView;
    }

    @Override
    public final Map handleRequest(Context context, Map map) {
        PopWebView popWebView = this.webView;
        PopCallback popCallback = popWebView.callback;
        if (popCallback != null) {
            popCallback.onBack();
            popWebView.callback.onClose();
        }
        return map;
    }
}

/*
 * Handles the "navigationFinish" message: opens the map's "url" entry through RouterHelper with
 * the caller's context, then, if the PopWebView has a callback, reports onError followed by
 * onClose.
 */
package com.torveria.duapp.common.evnelor;

import android.content.Context;

import java.util.Map;

import app.router.RouterHelper;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

public final class NavigationFinishHandler implements JockeyRequestHandler {
    public final PopWebView webView;

    public NavigationFinishHandler(PopWebView popWebView) {
        this.webView = popWebView;
    }

    @Override
    public final Map handleRequest(Context context, Map map) {
        int defaultState = PopWebView.DEFAULT_STATE;
        PopWebView popWebView = this.webView;
        popWebView.getClass();
        // A missing url entry becomes the text "null", which is still passed to the router.
        RouterHelper.open(context, String.valueOf(map.get("url")), null);
        PopCallback popCallback = popWebView.callback;
        if (popCallback != null) {
            popCallback.onError();
            popWebView.callback.onClose();
        }
        return map;
    }
}

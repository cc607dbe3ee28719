/*
 * Does what the navigationFinish handler does, for a PopWebViewNew: opens the map's "url" entry
 * through RouterHelper, then reports onError and onClose to its mCallBack when one is set, and
 * returns the map unchanged.
 */
package com.torveria.duapp.common.evnelor;

import android.content.Context;

import app.router.RouterHelper;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class NewNavigationHandler implements JockeyRequestHandler {
    public final PopWebViewNew webView;

    public NewNavigationHandler(PopWebViewNew popWebViewNew) {
        this.webView = popWebViewNew;
    }

    @Override
    public final Map handleRequest(Context context, Map map) {
        RouterHelper.open(context, String.valueOf(map.get("url")), null);
        PopWebViewNew popWebViewNew = this.webView;
        PopCallback popCallback = popWebViewNew.mCallBack;
        if (popCallback != null) {
            popCallback.onError();
            // mCallBack is read again, so if onError leaves it null, onClose is skipped.
            PopCallback popCallback2 = popWebViewNew.mCallBack;
            if (popCallback2 != null) {
                popCallback2.onClose();
            }
        }
        return map;
    }
}

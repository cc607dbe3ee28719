/*
 * Jockey handler bound to one PopWebViewNew that, when called, reports an error and then a close
 * to the pop-up's callback, if one is set.
 */
package com.torveria.duapp.common.evnelor;

import android.content.Context;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class ReloadWebViewHandler implements JockeyRequestHandler {

    public final PopWebViewNew popWebView;

    public ReloadWebViewHandler(PopWebViewNew popWebView) {
        this.popWebView = popWebView;
    }

    @Override
    public final Map handleRequest(Context context, final Map param) {
        if (popWebView.mCallBack != null) {
            popWebView.mCallBack.onError();
            // mCallBack is read again so that, if onError cleared it, onClose is skipped instead
            // of throwing.
            if (popWebView.mCallBack != null) {
                popWebView.mCallBack.onClose();
            }
        }
        return param;
    }

}

/*
 * Jockey handler bound to one PopWebViewNew that tells the pop-up's callback, when one is set,
 * about a back action followed by a close.
 */
package com.torveria.duapp.common.evnelor;

import android.content.Context;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class ResumeWebViewHandler implements JockeyRequestHandler {

    public final PopWebViewNew popWebView;

    public ResumeWebViewHandler(PopWebViewNew popWebView) {
        this.popWebView = popWebView;
    }

    @Override
    public final Map handleRequest(Context context, final Map param) {
        if (popWebView.mCallBack != null) {

            popWebView.mCallBack.onBack();

            // Checked again because onBack may have cleared mCallBack; onClose then runs only on a
            // callback that is still present.
            if (popWebView.mCallBack != null) {
                popWebView.mCallBack.onClose();
            }
        }
        return param;
    }

}

/*
 * Handles the "blindboxHomeCouponStatus" message that PopWebView registers. The map's "status"
 * entry is logged and posted as a BlindBoxHomeStatusEvent on the default EventDispatcher. For
 * status "2" or "3", the web view's callback first reports onError and then onClose.
 */
package com.torveria.duapp.common.evnelor;

import android.content.Context;
import android.text.TextUtils;

import app.log2.AppLogger;

import events.EventDispatcher;

import com.torveria.duapp.common.evnelor.model.BlindBoxHomeStatusEvent;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class BlindBoxStatusHandler implements JockeyRequestHandler {
    public final PopWebView webView;

    public BlindBoxStatusHandler(PopWebView popWebView) {
        this.webView = popWebView;
    }

    @Override
    public final Map handleRequest(Context context, Map map) {
        int defaultState = PopWebView.DEFAULT_STATE;
        PopWebView popWebView = this.webView;
        popWebView.getClass();
        // String.valueOf turns a missing entry into the text "null", which is not empty, so the
        // event then carries status "null". Only an empty string value reaches the else branch.
        String status = String.valueOf(map.get("status"));
        AppLogger.print("PopWebView: BLIND_BOX_HOME_STATUS - ".concat(status));
        BlindBoxHomeStatusEvent event = new BlindBoxHomeStatusEvent();
        if (!TextUtils.isEmpty(status)) {
            event.setStatus(status);
            // Statuses "2" and "3" also close the pop.
            if (status.equals("2") || status.equals("3")) {
                PopCallback popCallback = popWebView.callback;
                if (popCallback != null) {
                    popCallback.onError();
                    popWebView.callback.onClose();
                }
            }
        } else {
            event.setStatus("");
        }
        // The event is posted in every case, after any callback calls.
        EventDispatcher.getDefault().post(event);
        return map;
    }
}

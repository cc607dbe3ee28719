/*
 * Deferred touch forward that PopWebView hands to WebDialogDispatchHelper; invoke reads the web
 * view's callback at call time, passes it the captured MotionEvent and returns null.
 */
package com.torveria.duapp.common.evnelor;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;

public final class DispatchTouchTask implements Function0 {
    public final PopWebView webView;
    public final MotionEvent event;

    public DispatchTouchTask(PopWebView popWebView, MotionEvent motionEvent) {
        this.webView = popWebView;
        this.event = motionEvent;
    }

    @Override
    public final Object invoke() {
        this.webView.callback.onTouch(this.event);
        return null;
    }
}

/*
 * Routes lifecycle events to an ApplicationObserver: a start event calls onForeground and a stop
 * event calls onBackground, while every other event, and every call made for the any-event pass,
 * does nothing.
 */
package com.torveria.duapp.modules.du_mall_common.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ApplicationObserver_LifecycleAdapter implements GeneratedAdapter {
    public final ApplicationObserver observer;

    public ApplicationObserver_LifecycleAdapter(ApplicationObserver receiver) {
        this.observer = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        // When a logger is given it must approve each call, so the same observer method is not run
        // twice for one event.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onForeground", 1)) {
                observer.onForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onBackground", 1)) {
                observer.onBackground();
            }
            return;
        }
    }
}

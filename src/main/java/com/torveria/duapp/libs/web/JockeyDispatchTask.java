/*
 * Runnable that carries one bridge dispatch to the main thread. JockeyDispatcher posts it when
 * called from another thread, and run() calls invokeHandlers with the captured handlers, data and
 * callback.
 */
package com.torveria.duapp.libs.web;

import java.util.List;
import java.util.Map;

import com.torveria.duapp.libs.web.jockeyjs.JockeyJsCallbacks;

public final class JockeyDispatchTask implements Runnable {
    public final JockeyDispatcher dispatcher;

    public final List handlers;

    public final Map data;

    public final JockeyJsCallbacks.JockeyCallback callback;

    public JockeyDispatchTask(JockeyDispatcher jockeyDispatcher, List list, String str, Map map, JockeyJsCallbacks.JockeyCallback jockeyCallback) {
        this.dispatcher = jockeyDispatcher;
        // The list is held by reference, so a handler swapped in by registerHandler before run()
        // is the one that runs.
        this.handlers = list;
        this.data = map;
        this.callback = jockeyCallback;
    }

    @Override
    public final void run() {
        this.dispatcher.invokeHandlers(this.handlers, this.data, this.callback);
    }
}

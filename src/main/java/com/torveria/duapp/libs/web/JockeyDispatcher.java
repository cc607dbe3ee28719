/*
 * Dispatches JS bridge requests to handlers registered by name and runs them on the main thread:
 * directly when already there, otherwise by posting a JockeyDispatchTask to a main-looper Handler.
 * The Context is held weakly and every handler call needs it, so requests are dropped once it is
 * collected. Instances come from create(), which sets up the Handler, the Context reference and
 * the map. release() cancels queued tasks and empties the map.
 */
package com.torveria.duapp.libs.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torveria.duapp.modules.web.JockHandlerException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.log2.AppLogger;
import com.torveria.duapp.libs.web.jockeyjs.JockeyJsCallbacks;
import web.config.ConfigCenterReader;

public final class JockeyDispatcher {
    public WeakReference<Context> contextRef;
    public Handler mainHandler;

    public ConcurrentHashMap<String, List<JockeyRequestHandler>> handlerMap;
    /**
     * Static, so shared by all instances; when true, non-null handler results are logged.
     */
    public static boolean logEnabled;
    /**
     * Handler exceptions are logged only when this is non-null; otherwise they are swallowed.
     */
    public static kotlin.collections.a_2 errorReporter;
    /**
     * Static, and rewritten by every create() from config, defaulting to false.
     */
    public static boolean interceptEnabled;

    public static JockeyDispatcher create(Context context) {
        JockeyDispatcher jockeyDispatcher = new JockeyDispatcher();
        jockeyDispatcher.mainHandler = new Handler(Looper.getMainLooper());
        jockeyDispatcher.contextRef = new WeakReference<Context>(context);
        jockeyDispatcher.handlerMap = new ConcurrentHashMap<>();
        interceptEnabled = ConfigCenterReader.readValue(
                "growth_module",
                "jockeyInterceptEnable",
                Boolean.class,
                Boolean.FALSE
        ).booleanValue();
        return jockeyDispatcher;
    }

    /**
     * Unknown names and empty handler lists are ignored, so the callback is never called for them.
     */
    public final void dispatch(String str, Map<Object, Object> map, JockeyJsCallbacks.JockeyCallback jockeyCallback) {
        List list = handlerMap.get(str);
        if (list != null && list.size() > 0) {
            AppLogger.tag("jockeyTag").d(
                    "du-web-frg 是否主线程=" + (Looper.myLooper() == Looper.getMainLooper())
            );

            if (Looper.myLooper() == Looper.getMainLooper()) {
                invokeHandlers(list, map, jockeyCallback);
            } else {
                mainHandler.post(
                        new JockeyDispatchTask(this, list, str, map, jockeyCallback)
                );
            }
        }

    }

    /**
     * Runs handlers in list order, each in its own try block so that one failure does not stop the
     * rest. A SyncJockeyHandler gets the callback and replies itself. Any other handler returns a
     * map that goes to onResult even when it is null, and the response is dropped when there is no
     * callback.
     */
    public final void invokeHandlers(
            List<JockeyRequestHandler> list,
            Map map,
            JockeyJsCallbacks.JockeyCallback jockeyCallback
    ) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        for (JockeyRequestHandler jockeyRequestHandler : list) {
            try {
                if (jockeyRequestHandler instanceof SyncJockeyHandler) {
                    ((SyncJockeyHandler) jockeyRequestHandler).handle(jockeyCallback, map);
                } else {
                    Map response = jockeyRequestHandler.handleRequest(context, map);
                    if (jockeyCallback != null) {
                        jockeyCallback.onResult(response);
                        if (logEnabled && response != null) {
                            AppLogger.info(
                                    "JockeyHandler",
                                    "perform result: " + response.toString()
                            );
                        }
                    }
                }
            } catch (Exception e) {
                if (errorReporter != null) {
                    AppLogger.wtfWithThrowable(
                            "jockey-error",
                            new JockHandlerException(e)
                    );
                }
            }
        }

    }

    public final void release() {
        // Passing null removes every queued task, so dispatches posted from other threads that
        // have not yet run will never run.
        mainHandler.removeCallbacksAndMessages(null);
        ConcurrentHashMap map = this.handlerMap;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Keeps one handler per name. A name already present has its list cleared and refilled in
     * place, so a task already queued with that list runs the new handler. A null name throws
     * IllegalArgumentException, while a null handler is stored.
     */
    public final void registerHandler(String handlerName, JockeyRequestHandler jockeyRequestHandler) {
        List list = new ArrayList<>();
        list.add(jockeyRequestHandler);
        if (handlerName == null) {
            throw new IllegalArgumentException("handlerName or handler can not be null!");
        }
        ConcurrentHashMap<String, List<JockeyRequestHandler>> map = this.handlerMap;
        if (map != null) {
            if (map.containsKey(handlerName)) {
                List<JockeyRequestHandler> existing = this.handlerMap.get(handlerName);
                if (existing != null) {
                    existing.clear();
                    existing.addAll(list);
                }
            } else {
                this.handlerMap.put(handlerName, list);
            }
        }
    }
}

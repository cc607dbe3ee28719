/*
 * Handles the "adjustKeyboardEnable" bridge call by turning on keyboard watching through the
 * KeyboardStatusWatcher stored on the shared JockeyHandlerManager. If no watcher exists yet, it
 * creates one with a KeyboardPaddingCallback built on the fragment's current view. Unlike the
 * keyboardListenerEnable handler, it ignores its arguments and always enables watching, then
 * returns the incoming map unchanged.
 */
package com.torveria.duapp.modules.web.jockey;

import android.content.Context;
import android.view.View;

import com.torveria.duapp.common.ui.BaseFragment;
import com.torveria.duapp.libs.web.JockeyHandler;
import com.torveria.duapp.libs.web.WebController;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;
import com.torveria.duapp.modules.web.util.KeyboardStatusWatcher;

import java.util.Map;

public final class AdjustKeyboardEnableHandler implements JockeyHandler {
    public final JockeyHandlerManager jockeyHandlerManager;
    public final WebController webViewController;
    public final BaseFragment fragment;

    public AdjustKeyboardEnableHandler(JockeyHandlerManager jockeyHandlerManager, AbstractWebViewController webViewController, BaseFragment fragment) {
        this.jockeyHandlerManager = jockeyHandlerManager;
        this.webViewController = webViewController;
        this.fragment = fragment;
    }

    @Override
    public final Map handle(Context context, Map map) {
        if (this.jockeyHandlerManager.keyboardStatusWatcher != null) {
            KeyboardStatusWatcher watcher = this.jockeyHandlerManager.keyboardStatusWatcher;
            if (watcher != null) {
                watcher.watching = true;
            }
        } else {
            JockeyHandlerManager jockeyHandlerManager2 = this.jockeyHandlerManager;
            View view = this.fragment.getView();
            // The watcher is cached on the manager, so later calls from either keyboard handler
            // only change its watching flag instead of building a second watcher.
            jockeyHandlerManager2.keyboardStatusWatcher = new KeyboardStatusWatcher(this.fragment, true, new KeyboardPaddingCallback(view));
        }
        return map;
    }
}

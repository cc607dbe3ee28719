/*
 * Handles the keyboardListenerEnable bridge call by reading an optional "enable" flag and applying
 * it to the keyboard watcher shared through JockeyHandlerManager. If no watcher exists yet, it
 * builds one with a KeyboardPaddingCallback on the fragment's current view. The argument map is
 * returned unchanged.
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

public final class KeyboardListenerEnableHandler implements JockeyHandler {
    public final JockeyHandlerManager jockeyHandlerManager;
    public final WebController webViewController;
    public final BaseFragment fragment;

    public KeyboardListenerEnableHandler(JockeyHandlerManager jockeyHandlerManager, AbstractWebViewController webViewController, BaseFragment fragment) {
        this.jockeyHandlerManager = jockeyHandlerManager;
        this.webViewController = webViewController;
        this.fragment = fragment;
    }

    @Override
    public final Map handle(Context context, Map map) {
        Object obj;
        if (map != null) {
            obj = map.get("enable");
        } else {
            obj = null;
        }
        // A null map, a missing key or a non-Boolean value such as the string "false" all end up
        // as null here, which the next line treats as true.
        Boolean bool = (Boolean) (!(obj instanceof Boolean) ? null : obj);
        // Watching stays on unless the page explicitly passes "enable": false
        boolean booleanValue = bool != null ? bool.booleanValue() : true;
        // An existing watcher is only toggled and keeps the callback it was created with. On a
        // first call with false, the watcher is still created, just not watching.
        if (this.jockeyHandlerManager.keyboardStatusWatcher != null) {
            KeyboardStatusWatcher watcher = this.jockeyHandlerManager.keyboardStatusWatcher;
            if (watcher != null) {
                watcher.watching = booleanValue;
            }
        } else {
            JockeyHandlerManager jockeyHandlerManager = this.jockeyHandlerManager;
            View view = this.fragment.getView();
            jockeyHandlerManager.keyboardStatusWatcher = new KeyboardStatusWatcher(this.fragment, booleanValue, new KeyboardPaddingCallback(view));
        }
        return map;
    }
}

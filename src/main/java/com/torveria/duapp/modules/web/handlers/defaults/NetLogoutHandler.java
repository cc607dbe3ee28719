/*
 * JS bridge handler that posts a NetLogoutEvent on the default event dispatcher for every request.
 * It ignores the request fields and returns the map unchanged.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;

import com.torveria.duapp.common.event.NetLogoutEvent;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import events.EventDispatcher;
import webview.LegacyWebView;

public final class NetLogoutHandler implements JockeyRequestHandler {
    public LegacyWebView logoutListener;

    @Override
    public final Map<Object, Object> handleRequest(Context context, Map<Object, Object> map) {
        EventDispatcher.getDefault().post(new NetLogoutEvent());
        return map;
    }
}

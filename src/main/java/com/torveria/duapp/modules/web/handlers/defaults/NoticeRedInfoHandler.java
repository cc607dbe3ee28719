/*
 * JS bridge handler that posts a NoticeRedInfoEvent on the default event dispatcher for each
 * request. It ignores the request fields and returns the map unchanged.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;

import com.torveria.duapp.common.event.NoticeRedInfoEvent;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import events.EventDispatcher;

public final class NoticeRedInfoHandler implements JockeyRequestHandler {
    @Override
    public final Map<Object, Object> handleRequest(Context context, Map<Object, Object> map) {
        EventDispatcher.getDefault().post(new NoticeRedInfoEvent());
        return map;
    }
}

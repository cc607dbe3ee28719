/*
 * Handles a web request by opening the app's settings through NotifyManager and returns the
 * request map unchanged, sending nothing back to the page.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;

import com.torveria.duapp.common.manager.NotifyManager;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class NotifyHandler implements JockeyRequestHandler {

    @Override
    public Map<Object, Object> handleRequest(Context context, Map<Object, Object> map) {
        int i = NotifyManager.INSTANCE.getRepeatCount();
        NotifyManager.INSTANCE.openAppSettings(context);
        return map;
    }
}

/*
 * Opens the real-name authentication screen for a web request, using an intent that RouterHelper
 * builds from three empty arguments, and returns the map unchanged.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;
import android.content.Context;

import app.router.RouterHelper;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class StartActivityHandler implements JockeyRequestHandler {

    @Override
    public Map<Object, Object> handleRequest(Context context, Map<Object, Object> map) {
        // Needs an Activity context; any other type throws ClassCastException.
        Activity activity = (Activity) context;
        activity.startActivity(RouterHelper.createRealNameAuthIntent(activity, "", "", ""));
        return map;
    }
}

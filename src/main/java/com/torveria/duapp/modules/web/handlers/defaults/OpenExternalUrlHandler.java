/*
 * JS bridge handler that hands the request's "url" to the system as an ACTION_VIEW intent.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class OpenExternalUrlHandler implements JockeyRequestHandler {
    @Override
    public final Map<Object, Object> handleRequest(Context context, Map<Object, Object> map) {
        // Requires a non-null map whose url value is a String; a value of any other type fails the
        // cast.
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) map.get("url"))));
        return map;
    }
}

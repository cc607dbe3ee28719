/*
 * JS bridge handler that opens the request's "url" value through RouterHelper, with no extra
 * bundle.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;

import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;

import java.util.Map;

import app.router.RouterHelper;

public final class OpenUrlHandler implements JockeyRequestHandler {
    public JsBridgeCallback webCallback;

    /**
     * The controller argument is not stored, so webCallback is not set here.
     */
    public OpenUrlHandler(AbstractWebViewController abstractWebViewController) {
    }

    @Override
    public final Map<Object, Object> handleRequest(Context context, Map<Object, Object> map) {
        // String.valueOf turns a missing url into the text "null" rather than failing.
        RouterHelper.openUrlWithBundle(context, String.valueOf(map.get("url")), null);
        return map;
    }
}

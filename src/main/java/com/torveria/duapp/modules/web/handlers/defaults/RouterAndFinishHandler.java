/*
 * JS bridge handler that opens the request's url. When called from an Activity, it finishes that
 * activity once navigation ends through FinishCallback; from any other context it only opens the
 * url.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;
import android.content.Context;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import app.router.RouterHelper;

public final class RouterAndFinishHandler implements JockeyRequestHandler {
    @Override
    public final Map<Object, Object> handleRequest(Context context, Map<Object, Object> map) {
        // A missing url becomes the text "null".
        String valueOf = String.valueOf(map.get("url"));
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            RouterHelper.openUrl(activity, valueOf, null, 0, null, new FinishCallback(activity));
        } else {
            RouterHelper.openUrlWithBundle(context, valueOf, null);
        }
        return map;
    }
}

/*
 * JS bridge handler that builds a RedirectModel from the request's key, val, sourceName and
 * routerUrl fields and navigates with the optional title. Any parse or cast failure is caught and
 * logged, and the map is returned either way.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;

import com.torveria.duapp.common.bean.RedirectModel;
import com.torveria.duapp.common.helper.RedirectNavigator;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import app.log2.AppLogger;

public final class RedirectHandler implements JockeyRequestHandler {
    @Override
    public final Map<Object, Object> handleRequest(Context context, Map<Object, Object> map) {
        try {
            int parseInt;
            if (map.get("key") instanceof Integer) {
                parseInt = ((Integer) map.get("key")).intValue();
            } else {
                // A string key such as "12" is parsed to 12; a missing or non-numeric key throws
                // and ends up in the log.
                parseInt = Integer.parseInt((String) map.get("key"));
            }
            // Integer and Long vals become text, so 42L gives "42"; other non-string types fail
            // the cast.
            String valueOf = ((map.get("val") instanceof Integer) || (map.get("val") instanceof Long)) ? String.valueOf(map.get("val")) : (String) map.get("val");
            String str = (String) map.get("title");
            String str2 = (String) map.get("sourceName");
            RedirectNavigator.navigateWithTitle(context, new RedirectModel(parseInt, valueOf, str2, (String) map.get("routerUrl")), str);
        } catch (Exception e) {
            AppLogger.errorWithThrowable("RedirectHandler error", e);
        }
        return map;
    }
}

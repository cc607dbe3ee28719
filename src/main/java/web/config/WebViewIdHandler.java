/*
 * Bridge handler that passes a non-empty string "webviewId" from the request to its listener and
 * returns the request map unchanged. A null map, a missing key or a non-string value is ignored.
 */
package web.config;

import android.content.Context;
import android.text.TextUtils;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class WebViewIdHandler implements JockeyRequestHandler {
    public final WebViewIdListener listener;

    public WebViewIdHandler(WebViewIdListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map handleRequest(Context context, Map map) {
        if (map != null) {
            Object value = map.get("webviewId");
            if (value instanceof String) {
                String webviewId = value.toString();
                if (!TextUtils.isEmpty(webviewId)) {
                    listener.onWebViewId(webviewId);
                }
            }
        }
        return map;
    }
}

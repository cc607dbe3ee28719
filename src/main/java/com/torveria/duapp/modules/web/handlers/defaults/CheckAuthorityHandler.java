/*
 * Answers a page's permission query asynchronously. The request map is returned untouched, and the
 * notification-permission result goes back through the callback field as a JockeyResponse.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;

import com.torveria.duapp.common.manager.NotifyManager;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.modules.web.bean.JockeyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * H5传入需要检查的权限类型（notice）
 * 通过 checkAuthorityCallback 返回通知权限是否开启
 */
public final class CheckAuthorityHandler implements JockeyRequestHandler {

    /**
     * The owner must assign this before requests arrive; while it is null the check still runs but
     * no answer is sent.
     */
    public JsBridgeCallback callback;

    @Override
    public Map<Object, Object> handleRequest(Context context, Map<Object, Object> data) {
        Object type = data.get("type");
        if (type instanceof String) {
            JockeyResponse response = new JockeyResponse();
            // Any type other than "notice", or a type that is not a string, is ignored with no
            // reply.
            if ("notice".equals(type)) {
                response.status = 200;
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("type", type);

                Object eventId = data.get("eventId");
                // eventId is echoed only when present, so the page can match the reply to its
                // request.
                if (eventId != null) {
                    maps.put("eventId", eventId);
                }
                int mResult = NotifyManager.INSTANCE.getRepeatCount();
                maps.put("result", NotifyManager.INSTANCE.isNotifyEnabled(context, false));
                response.data = maps;
                if (callback != null) {
                    callback.respondWithValue("checkAuthorityCallback", response);
                }
            }
        }
        return data;
    }
}

/*
 * Answers a page's A/B lookup. It reads an integer for the requested key from AbTestManager and
 * sends it back through getClientABCallback as a JockeyResponse with status 200 and data {key:
 * value}. The request map is returned unchanged.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;
import android.text.TextUtils;

import com.torveria.duapp.common.helper.AbTestManager;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;
import com.torveria.duapp.modules.web.bean.JockeyResponse;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetAbTestHandler implements JockeyRequestHandler {
    @Nullable
    public final JsBridgeCallback callback;

    /**
     * The controller acts as the reply channel; with a null controller, lookups still run but
     * nothing is sent.
     */
    public GetAbTestHandler(@Nullable AbstractWebViewController controller) {
        this.callback = controller;
    }

    @NotNull
    @Override
    public Map<Object, Object> handleRequest(@NotNull Context context, @NotNull Map<Object, Object> data) {
        // String.valueOf turns a missing abKey into the text "null", which is then looked up like
        // any other key.
        String key = String.valueOf(data.get("abKey"));
        boolean localMode = AbTestManager.localMode;
        // 优先取本地配置的值，没有时再取实验值
        if (!TextUtils.isEmpty(key) && AbTestManager.defaultValues.get(key) != null) {
            int value = 0;
            try {
                // A default of "3" yields 3; a non-numeric string, or a non-String value that
                // fails the cast, is caught and leaves 0.
                value = Integer.parseInt((String) AbTestManager.defaultValues.get(key));
            } catch (Exception e) {
                e.printStackTrace();
            }

            JockeyResponse res = new JockeyResponse();
            res.status = 200;
            HashMap<String, Object> temp = new HashMap<>();
            temp.put(key, value);
            res.data = temp;
            if (callback != null) {
                callback.respondWithValue("getClientABCallback", res);
            }
        } else {
            int value=0;
            // Empty keys, and keys with no non-null local default, take this path.
            value = AbTestManager.getIntValue(0, key);
            JockeyResponse res = new JockeyResponse();
            res.status = 200;
            HashMap<String, Object> temp = new HashMap<>();
            temp.put(key, value);
            res.data = temp;
            if (callback != null) {
                callback.respondWithValue("getClientABCallback", res);
            }
        }

        return data;
    }
}

/*
 * Returns a stored quick-bind signing parameter to the web page. The value is read from the
 * "FINANCE_PAY" MMKV store, sent as "pageSignParam" in a JockeyResponse with status 200, and
 * merged into the returned request map. If no controller was given, requests pass through
 * unchanged.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;
import com.torveria.duapp.modules.web.bean.JockeyResponse;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuickBindSignParamHandler implements JockeyRequestHandler {

    /**
     * The web view controller passed to the constructor, used as the channel for responses; it may
     * be null.
     */
    @Nullable
    public final JsBridgeCallback bridge;

    public QuickBindSignParamHandler(@Nullable AbstractWebViewController abstractWebViewController) {
        this.bridge = abstractWebViewController;
    }

    @Override
    @NotNull
    public Map<Object, Object> handleRequest(@NotNull Context context, @NotNull Map<Object, Object> map) {
        JsBridgeCallback jsBridgeCallback = this.bridge;
        if (jsBridgeCallback != null) {
            JockeyResponse jockeyResponse = new JockeyResponse();
            jockeyResponse.status = 200;
            HashMap hashMap = new HashMap();
            // A missing key yields the "" default, and the check below also turns a null result
            // into "".
            String signParam = MmkvUtils.getMMKV("FINANCE_PAY").getString("QuickBindSignParam", "");
            String value = "";
            if (signParam != null) {
                value = signParam;
            }
            hashMap.put("pageSignParam", value);
            jockeyResponse.data = hashMap;
            // Responds to the page first, then copies the same entry into the request map for the
            // caller.
            jsBridgeCallback.respondWithValue("quickBindSignParamCallback", jockeyResponse);
            map.putAll(hashMap);
        }
        return map;
    }
}

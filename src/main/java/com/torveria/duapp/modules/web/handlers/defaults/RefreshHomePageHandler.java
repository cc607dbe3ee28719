/*
 * JS bridge handler that forwards a non-empty "cardType" string to React Native as a
 * Native2RN_refreshHomePage message on the onMessageReceive channel. A missing, empty or
 * non-string cardType is logged as an error, and nothing is sent.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;
import android.os.Bundle;

import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import app.log2.AppLogger;
import app.router.ServiceLocator;

public final class RefreshHomePageHandler implements JockeyRequestHandler {
    @Nullable
    public JsBridgeCallback webCallback;

    /**
     * The controller argument is not kept, so webCallback is not set here.
     */
    public RefreshHomePageHandler(@Nullable AbstractWebViewController abstractWebViewController) {
    }

    @Override
    @Nullable
    public final Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> map) {
        Object obj = map != null ? map.get("cardType") : null;
        String str = obj instanceof String ? (String) obj : null;
        if (str == null || str.length() == 0) {
            AppLogger.tag("RefreshHomePageHandler").errorWithThrowable("cardType is null", null);
        } else {
            Bundle bundle = new Bundle();
            AppLogger.tag("RefreshHomePageHandler").info("token is " + str);
            bundle.putString("name", "Native2RN_refreshHomePage");
            // cardType travels next to the message name in the same bundle.
            bundle.putString("cardType", str);
            ServiceLocator.getReactNativeService().openReactNative(bundle, "onMessageReceive");
        }
        return map;
    }
}

/*
 * Opens the scan-code page for a result on behalf of a web page and records the request's scene
 * code in a static field.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScanCodeHandler implements JockeyRequestHandler {

    @NotNull
    public static String sceneCode = "";

    @Override
    @Nullable
    public Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> map) {
        // The context must be an Activity or null; any other type throws ClassCastException here.
        Activity activity = (Activity) context;
        Object value = null;
        String code = null;
        if (map != null) {
            value = map.get("sceneCode");
        }
        if (value instanceof String) {
            code = (String) value;
        }
        if (code == null) {
            code = "";
        }
        sceneCode = code;
        // Navigates with request code 203 and turns on the needCallback and isSupportAlbum flags.
        ARouter.getInstance().build("/account/ScanCodeV2Page").withBoolean("needCallback", true).withBoolean("isSupportAlbum", true).navigation(activity, 203);
        return (Map<Object, Object>) map;
    }
}

/*
 * Turns a web request's "isTransparent" value into a status-bar mode and posts a StatusBarRunnable
 * to the main looper to apply it. The request map is returned unchanged in every case.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

public final class TransparentStatusBarHandler implements JockeyRequestHandler {

    @Override
    @NotNull
    public Map<Object, Object> handleRequest(@Nullable Context context, @NotNull Map<Object, Object> map) {
        try {
            // A missing key becomes the text "null", which fails parseInt and is ignored. "1"
            // posts mode 1, and an empty string posts nothing.
            String value = String.valueOf(map.get("isTransparent"));
            if (value.length() > 0) {
                new Handler(Looper.getMainLooper()).post(new StatusBarRunnable(context, Integer.valueOf(Integer.parseInt(value))));
            }
        } catch (Throwable ignored) {
            // an invalid "isTransparent" value is ignored
        }
        return map;
    }
}

/*
 * Accepts a bridge request and does nothing with it, returning the given payload unchanged, null
 * included.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class NoopHandler implements JockeyRequestHandler {
    @Nullable
    @Override
    public Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> data) {
        return data;
    }
}

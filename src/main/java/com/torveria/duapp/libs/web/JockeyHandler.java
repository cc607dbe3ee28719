package com.torveria.duapp.libs.web;

import android.content.Context;

import java.util.Map;

/**
 * A page request handler written as handle(context, params); registered like any
 * JockeyRequestHandler, whose handleRequest it answers.
 */
public interface JockeyHandler extends JockeyRequestHandler {
    Map handle(Context context, Map map);

    @Override
    @SuppressWarnings("unchecked")
    default Map<Object, Object> handleRequest(Context context, Map<Object, Object> map) {
        return handle(context, map);
    }
}

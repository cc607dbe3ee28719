/*
 * Answers one bridge request with a Context; JockeyDispatcher passes the returned map to the
 * callback.
 */
package com.torveria.duapp.libs.web;

import android.content.Context;

import java.util.Map;

public interface JockeyRequestHandler {
    Map<Object, Object> handleRequest(Context context, Map<Object, Object> map);
}

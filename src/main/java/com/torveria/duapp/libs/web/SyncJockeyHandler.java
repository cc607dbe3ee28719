/*
 * Handler that JockeyDispatcher passes the callback to, so it replies itself instead of returning
 * a map.
 */
package com.torveria.duapp.libs.web;

import java.util.Map;

import com.torveria.duapp.libs.web.jockeyjs.JockeyJsCallbacks;

/**
 * 同步回调Handler
 */
public interface SyncJockeyHandler extends JockeyRequestHandler {

    void handle(JockeyJsCallbacks.JockeyCallback callback, Map data);

}

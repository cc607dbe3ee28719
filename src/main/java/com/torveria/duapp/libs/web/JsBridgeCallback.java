/*
 * Bridge side for registering named Java handlers, replying to a method with a serializable value,
 * and calling a JS handler with a map.
 */
package com.torveria.duapp.libs.web;

import java.io.Serializable;
import java.util.Map;

/**
 * 发起方法回调,JS触发JAVA代码时
 */
public interface JsBridgeCallback {

    void registerHandler(String handlerName, JockeyRequestHandler requestHandler);

    void respondWithValue(String methodName, Serializable serializable);

    void callHandler(String methodName, Map map);
}

/*
 * Invocation handler behind the proxy for Activity's hidden translucent listener. A call with
 * exactly one argument takes it as the success flag, and any other call counts as failure. Each
 * call forwards the result with the request held here to applyTranslucentResult.
 */
package com.torveria.duapp.common.utils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class TranslucentProxyHandler implements InvocationHandler {
    public TranslucentProxyHandler(TranslucentCallbackImpl callback) {
        this.callback = callback;
    }

    public final ActivityTranslucentUtil.TranslucentCallback callback;

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        boolean success = false;
        if (args != null && args.length == 1) {
           success = ((Boolean) args[0]).booleanValue();
        }
        TranslucentCallbackImpl callbackImpl = (TranslucentCallbackImpl) callback;
        ActivityTranslucentUtil.applyTranslucentResult(callbackImpl, success);
        // Returns null because the result is delivered through applyTranslucentResult, not through
        // a return value.
        return null;
    }
}

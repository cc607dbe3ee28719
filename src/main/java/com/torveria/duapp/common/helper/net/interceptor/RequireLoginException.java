package com.torveria.duapp.common.helper.net.interceptor;

/**
 * Why the login interceptor stopped a navigation: the page needs a logged-in user
 * (app.vallalio.LoginRequiredCallback hands it to InterceptorCallback.onInterrupt).
 */
public class RequireLoginException extends RuntimeException {
    public RequireLoginException(String message) {
        super(message);
    }
}

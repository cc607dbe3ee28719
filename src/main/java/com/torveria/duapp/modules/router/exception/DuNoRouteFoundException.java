package com.torveria.duapp.modules.router.exception;

/**
 * Thrown by RouterHelper.completeRoute when ARouter finds no route for a postcard; it carries
 * ARouter's exception as its cause.
 */
public class DuNoRouteFoundException extends RuntimeException {
    public DuNoRouteFoundException(Throwable cause) {
        super(cause);
    }
}

package com.torveria.duapp.modules.web;

/**
 * A Jockey bridge handler of a web page failed; JockeyDispatcher reports the cause under this type.
 */
public class JockHandlerException extends RuntimeException {

    public JockHandlerException(Throwable cause) {
        super(cause);
    }
}

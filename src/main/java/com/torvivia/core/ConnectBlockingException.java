package com.torvivia.core;

/** A connect attempt was still CONNECTING when its wait ran out. */
public final class ConnectBlockingException extends Exception {
    public ConnectBlockingException(String message) {
        super(message);
    }
}

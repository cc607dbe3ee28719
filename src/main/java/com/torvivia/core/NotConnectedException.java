package com.torvivia.core;

/** A packet could not be sent: the socket is closed or the session is not authenticated yet. */
public final class NotConnectedException extends Exception {
    public NotConnectedException(String message) {
        super(message);
    }
}

package com.torvivia.core.impl.exception;

/**
 * A request that got no usable response: the result code its consumers receive, a short reason
 * and the message for the user.
 */
public final class TaskResponseException extends Exception {
    public final int code;
    public final String reason;

    public TaskResponseException(int code, String reason, String message) {
        super(message);
        this.code = code;
        this.reason = reason;
    }
}

package com.torvivia.core;

/** The IM server answered a request with an error code (300 and above) and its text. */
public final class ServerResponseException extends Exception {
    private final int code;

    public ServerResponseException(int code, String text) {
        super(text);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

package com.torveria.duapp.hybrid.request;

/**
 * Why a request of the offline engine for its package info failed.
 */
public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}

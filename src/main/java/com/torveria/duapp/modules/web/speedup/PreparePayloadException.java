package com.torveria.duapp.modules.web.speedup;

/**
 * Thrown by WebPreFetcher while it builds a pre-request's payload that it can't build (repeated
 * GET parameters, an unknown user property, a bad URL); the per-API catch reports it and moves on.
 */
public class PreparePayloadException extends Exception {
    public PreparePayloadException() {
        super();
    }

    public PreparePayloadException(String message) {
        super(message);
    }
}

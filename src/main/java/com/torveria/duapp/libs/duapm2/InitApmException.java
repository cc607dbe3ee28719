package com.torveria.duapp.libs.duapm2;

/**
 * Thrown when the APM engine is initialised without what it needs (the application or the event
 * collector); the launch task lets it through instead of reporting it.
 */
public class InitApmException extends RuntimeException {
    public InitApmException(String message) {
        super(message);
    }
}

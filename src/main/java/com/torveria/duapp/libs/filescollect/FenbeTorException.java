package com.torveria.duapp.libs.filescollect;

/**
 * A file collection that can't go on (missing or empty directory, too large, zip not made); the
 * message says why and goes into the command's trace.
 */
public class FenbeTorException extends Exception {
    public FenbeTorException(String message) {
        super(message);
    }
}

package com.torveria.duapp.io.exception;

import java.io.IOException;

/** Thrown when a file cannot be written because one already stands at the target path. */
public class DuFileAlreadyExistsException extends IOException {
    public DuFileAlreadyExistsException(String file, String other, String reason) {
        super(file + " -> " + other + ": " + reason);
    }
}

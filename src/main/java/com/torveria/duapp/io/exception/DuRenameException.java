package com.torveria.duapp.io.exception;

import java.io.IOException;

/** Thrown when a file cannot be renamed (declared by app.file.FileUtils.renameFile). */
public class DuRenameException extends IOException {
    public DuRenameException(String message) {
        super(message);
    }
}

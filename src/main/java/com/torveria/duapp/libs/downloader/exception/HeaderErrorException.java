package com.torveria.duapp.libs.downloader.exception;

/** A download response whose headers carry neither checksum; the message describes the task. */
public class HeaderErrorException extends Exception {
    public HeaderErrorException(String message) {
        super(message);
    }
}

/*
 * Argument error whose message quotes the rejected URL as url:'…'.
 */
package com.torveria.duapp.libs.downloader.exception;

public class IllegalUrlException extends IllegalArgumentException {
    public IllegalUrlException(String str) {
        super("url:'" + str + "'");
    }
}

package com.torveria.duapp.libs.downloader.exception;

import android.support.v4.media.j_2;

/**
 * Extends IllegalArgumentException, so handlers for that type catch this too.
 */
public class IllegalUrlException extends IllegalArgumentException {
    public IllegalUrlException(String str) {
        super(j_2.a("url:'", str, "'"));
    }
}

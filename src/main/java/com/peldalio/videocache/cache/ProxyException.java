/*
 * An exception for the video cache proxy whose message always ends with ". Version: release"; only
 * the constructor that takes both a message and a cause also logs it.
 */
package com.peldalio.videocache.cache;

import androidx.camera.core.processing.s;

import app.log2.AppLogger;

public class ProxyException extends Exception {

    private final String TAG;

    /**
     * @param message 报错信息
     */
    public ProxyException(String message) {
        // For example, "timeout" becomes "timeout. Version: release".
        super(message + ". Version: release");
        this.TAG = "DuVideoCacheV2:ProxyException";
    }

    /**
     * @param message 报错信息
     * @param cause   报错
     */
    public ProxyException(String message, Throwable cause) {
        super(message + ". Version: release", cause);
        this.TAG = "DuVideoCacheV2:ProxyException";
        // cause.getMessage() is called directly, so a null cause makes this constructor throw
        // NullPointerException.
        AppLogger.tag("DuVideoCacheV2:ProxyException").wtf(s.b(message, ". Version: release").append(cause.getMessage()).toString(), null);
    }

    /**
     * @param cause 报错
     */
    public ProxyException(Throwable cause) {
        super("No explanation error. Version: release", cause);
        this.TAG = "DuVideoCacheV2:ProxyException";
    }

}

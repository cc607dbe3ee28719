/*
 * Wraps AppLogger with a tag that callers may replace for a single message; after each debug or
 * info log the tag goes back to the one given at construction.
 */
package com.torveria.duapp.libs.videoplayer.helper;

import app.log2.AppLogger;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;

public final class DebugLogger {
    @NotNull
    public String tag;

    @NotNull
    public final String defaultTag;

    public DebugLogger(@NotNull String tag) {
        this.tag = tag;
        this.defaultTag = tag;
    }

    public final void logDebug(@NotNull String content) {
        // Every message gets a leading space, and the tag is turned into a string, so a null tag
        // is logged as "null".
        AppLogger.tag("" + tag).d(" " + content, (Throwable) null);
        this.tag = this.defaultTag;
    }

    public final void logObject(Object content) {
        // String.valueOf turns a null content into "null", so logObject accepts null.
        logDebug(String.valueOf(content));
    }

    @JvmOverloads
    public final void logInfo(@NotNull String content) {
        AppLogger.tag("" + tag).info(" " + content);
        this.tag = this.defaultTag;
    }
}

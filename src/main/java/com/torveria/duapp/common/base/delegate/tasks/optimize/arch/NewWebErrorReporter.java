/*
 * Sends web container errors to the NewWeb logger. Each method creates an entry for a fixed event
 * name, sets it to error level, tags it with the url and builds it. Render errors also carry the
 * engine tag, while Jockey and URL-loading errors carry the exception instead.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import com.torveria.duapp.libs.xlogger.LogLevel;

import org.jetbrains.annotations.NotNull;

import logger.LogInfoBuilder;
import logger.Loggers;
import logger.XLogger;

public final class NewWebErrorReporter {
    public final void reportRenderException(@NotNull String url, @NotNull String renderEngine) {
        int logger = Loggers.DEFAULT_LEVEL;
        LogInfoBuilder newBuilder = XLogger.INSTANCE.getLogger("NewWeb").newBuilder("renderException");
        newBuilder.level = LogLevel.ERROR;
        newBuilder.tags.put("url", url);
        newBuilder.tags.put("engine", renderEngine);
        // Building the entry is what emits it, so the fields and tags must all be set before this
        // call.
        newBuilder.build();
    }

    /**
     * Event name jockeyException, with the exception attached and only the url tag.
     */
    public final void reportJockeyException(@NotNull String url, @NotNull Exception e) {
        int logger = Loggers.DEFAULT_LEVEL;
        LogInfoBuilder newBuilder = XLogger.INSTANCE.getLogger("NewWeb").newBuilder("jockeyException");
        newBuilder.exception = e;
        newBuilder.level = LogLevel.ERROR;
        newBuilder.tags.put("url", url);
        newBuilder.build();
    }

    /**
     * Same as the Jockey report, but under the event name urlLoadingException and taking any
     * Throwable.
     */
    public final void reportUrlLoadingException(@NotNull String url, @NotNull Throwable th) {
        int logger = Loggers.DEFAULT_LEVEL;
        LogInfoBuilder newBuilder = XLogger.INSTANCE.getLogger("NewWeb").newBuilder("urlLoadingException");
        newBuilder.exception = th;
        newBuilder.level = LogLevel.ERROR;
        newBuilder.tags.put("url", url);
        newBuilder.build();
    }
}

/*
 * Thin logger that sends errors to the fixed WebReporter tag and plain messages, at info level, to
 * whatever tag the caller gives.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import app.log2.AppLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebReporter {

    public final void logError(@NotNull String message, @Nullable Throwable throwable) {
        AppLogger.tag("WebReporter").error(message, throwable);

    }

    public final void logMessage(@NotNull String tag, @NotNull String message) {
        AppLogger.tag(tag).info(message);
    }
}

/*
 * Declares a tagged logging interface with four levels. Only warnings and errors carry an optional
 * throwable alongside the tag and message.
 */
package com.torveria.duapp.libs.duimageloaderview.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Logger2 {
    void debug(@NotNull String tag, @NotNull String message);

    void error(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);

    void info(@NotNull String tag, @NotNull String message);

    void warning(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);
}

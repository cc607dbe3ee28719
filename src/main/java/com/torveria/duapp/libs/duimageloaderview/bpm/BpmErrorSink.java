/*
 * Single-method sink that reports an error under a section name, with an optional throwable, a
 * parameter map and a flag.
 */
package com.torveria.duapp.libs.duimageloaderview.bpm;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BpmErrorSink {
    void report(@NotNull String section, @Nullable Throwable throwable, @NotNull Map params, boolean flag);
}

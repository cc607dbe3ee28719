package com.torveria.duapp.libs.rollbackSdk;

import org.jetbrains.annotations.NotNull;

/** Receives the rollback sdk's log lines: a log level (android.util.Log), a mark and the text parts. */
public interface RollbackLogger {
    void onEvent(int level, @NotNull String mark, @NotNull String... strings);
}

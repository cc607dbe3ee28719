/*
 * Implements the mini-program Logger2 interface on top of AppLogger, prefixing every message with
 * "DU_MINI " so its lines can be filtered. Each level maps to the matching AppLogger call, with
 * two exceptions. Verbose goes to the default logger's i method with an empty argument array.
 * Error with a throwable uses errorWithThrowable.
 */
package com.torveria.duapp.libs.seller_rn.mini;

import com.torveria.duapp.modules.rn.utils.Logger2;

import app.log2.AppLogger;

import org.jetbrains.annotations.NotNull;

public final class MiniLogger implements Logger2 {
    @Override // com.torveria.duapp.modules.rn.utils.Logger2
    public final void error(@NotNull String message) {
        AppLogger.error("DU_MINI " + message);
    }

    @Override // com.torveria.duapp.modules.rn.utils.Logger2
    public final void info(@NotNull String message) {
        AppLogger.info("DU_MINI " + message);
    }

    @Override // com.torveria.duapp.modules.rn.utils.Logger2
    public final void verbose(@NotNull String message) {
        String text = "DU_MINI " + message;
        AppLogger.defaultLogger.i(text, new Object[0]);
    }

    @Override // com.torveria.duapp.modules.rn.utils.Logger2
    public final void warn(@NotNull String message) {
        AppLogger.warn("DU_MINI " + message);
    }

    @Override // com.torveria.duapp.modules.rn.utils.Logger2
    public final void error(@NotNull String message, @NotNull Throwable throwable) {
        AppLogger.errorWithThrowable("DU_MINI " + message, throwable);
    }
}

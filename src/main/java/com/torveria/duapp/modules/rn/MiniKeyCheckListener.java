/*
 * Logs the outcome of a key check under the MiniActivityLifecycle tag. An error logs a fixed
 * failure message, and a key change logs the new key at verbose level.
 */
package com.torveria.duapp.modules.rn;

import app.mini.MiniErrorListener;

import com.torveria.duapp.modules.rn.models.MiniKey;
import com.torveria.duapp.modules.rn.utils.MiniError;
import com.torveria.duapp.modules.rn.utils.MiniLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MiniKeyCheckListener implements MiniErrorListener {
    @Override // app.mini.MiniErrorListener
    public final void onError(@NotNull MiniError miniError, @Nullable Throwable th2) {
        // Neither the error kind nor the throwable reaches the log; only the fixed text is
        // written.
        MiniLog.error("MiniActivityLifecycle", "check fail");
    }

    @Override // app.mini.MiniErrorListener
    public final void onKeyChanged(@NotNull MiniKey miniKey) {
        MiniLog.verbose("MiniActivityLifecycle", "check success miniKey: " + miniKey);
    }
}

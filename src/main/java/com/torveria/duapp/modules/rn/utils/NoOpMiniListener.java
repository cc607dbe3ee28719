/*
 * Lets a MiniErrorListener be supplied where errors and key changes are to be ignored; both
 * callbacks return immediately without touching their arguments.
 */
package com.torveria.duapp.modules.rn.utils;

import app.mini.MiniErrorListener;

import com.torveria.duapp.modules.rn.models.MiniKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** MiniErrorListener 的空实现。 */
public final class NoOpMiniListener implements MiniErrorListener {

    @Override // MiniErrorListener
    public final void onError(@NotNull MiniError error, @Nullable Throwable exception) {
        // no-op
    }

    @Override // MiniErrorListener
    public final void onKeyChanged(@NotNull MiniKey miniKey) {
    }
}

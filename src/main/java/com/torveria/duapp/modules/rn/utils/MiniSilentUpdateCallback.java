/*
 * Implements MiniErrorListener with empty bodies, so reported errors and key changes are ignored
 * here and nothing is logged or thrown.
 */
package com.torveria.duapp.modules.rn.utils;

import com.torveria.duapp.modules.rn.models.MiniKey;

import app.mini.MiniErrorListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MiniSilentUpdateCallback implements MiniErrorListener {
    @Override
    public final void onError(@NotNull MiniError error, @Nullable Throwable throwable) {
    }

    @Override
    public final void onKeyChanged(@NotNull MiniKey key) {
    }
}

/*
 * Passing this IALog to the animation player discards its logging: all four e, d and i overloads
 * have empty bodies and never read their arguments.
 */
package com.torveria.duapp.libs.animation;

import com.tencent.qgame.animplayer.util.IALog;

import org.jetbrains.annotations.NotNull;

/**
 * 空实现的 [IALog]，忽略所有日志输出。
 */
public final class NoOpAnimationLog implements IALog {
    @Override public void e(@NotNull String tag, @NotNull String msg) {
    }

    @Override public void e(@NotNull String tag, @NotNull String msg, @NotNull Throwable t) {
    }

    @Override public void d(@NotNull String tag, @NotNull String msg) {
    }

    @Override public void i(@NotNull String tag, @NotNull String msg) {
    }
}

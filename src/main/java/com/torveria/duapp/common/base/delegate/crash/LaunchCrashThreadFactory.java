/*
 * Creates the worker threads for the tombstone upload executor, numbered from 1 in creation order:
 * "launch-crash-upload-Thread- #1", then #2.
 */
package com.torveria.duapp.common.base.delegate.crash;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import app.thread.NamedThread;

public final class LaunchCrashThreadFactory implements ThreadFactory {
    @NotNull
    public final AtomicInteger threadIndex = new AtomicInteger(1);

    @Override
    @NotNull
    public final Thread newThread(@NotNull Runnable r) {
        return new NamedThread(r,
                "launch-crash-upload-Thread- #" + this.threadIndex.getAndIncrement(),
                "\u200bcom.torveria.duapp.common.base.delegate.crash.TombstoneFileManager$executor$1");
    }
}

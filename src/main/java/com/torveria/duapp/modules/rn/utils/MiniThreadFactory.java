/*
 * Creates NamedThread instances whose names carry a per-factory counter, so each thread from one
 * factory gets a distinct number.
 */
package com.torveria.duapp.modules.rn.utils;

import app.thread.NamedThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public final class MiniThreadFactory implements ThreadFactory {
    public final String namePrefix = "DU_MINI";

    @NotNull
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    @NotNull
    public final Thread newThread(@NotNull Runnable runnable) {
        StringBuilder sb = new StringBuilder();
        sb.append("DU_MINI");
        sb.append('#');
        sb.append(this.namePrefix);
        sb.append('#');
        // getAndIncrement is atomic and starts at 1, so concurrent calls never reuse a number: the
        // first thread is named "DU_MINI#DU_MINI#1" and the second "DU_MINI#DU_MINI#2".
        String threadName = sb.append(this.threadCount.getAndIncrement()).toString();
        return new NamedThread(runnable, threadName, "\u200bcom.torveria.duapp.modules.rn.utils.MiniThreadUtil$newThreadFactory$1");
    }
}

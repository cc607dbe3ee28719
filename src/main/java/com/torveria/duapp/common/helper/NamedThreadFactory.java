/*
 * Names each created thread with a prefix and a per-factory counter, so a pool's threads read
 * "DuThreadPool #1", "DuThreadPool #2" and so on.
 */
package com.torveria.duapp.common.helper;

import app.thread.NamedThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final AtomicInteger threadCount = new AtomicInteger(1);

    public NamedThreadFactory(String str) {
        this.prefix = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.prefix);
        sb.append(" #");
        // getAndIncrement on the AtomicInteger keeps numbers distinct even when threads are
        // created concurrently.
        sb.append(this.threadCount.getAndIncrement());
        return new NamedThread(runnable, sb.toString(), "\u200bcom.torveria.duapp.common.helper.DuThreadPool$2");
    }
}

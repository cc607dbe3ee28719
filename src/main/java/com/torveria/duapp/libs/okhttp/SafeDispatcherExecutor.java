/*
 * Provides one shared thread pool that backs every Dispatcher created by applyConfig. Each
 * submitted task is wrapped in SafeRunnable, and shutdown is turned into a logged warning, so the
 * pool stays usable for all clients.
 */
package com.torveria.duapp.libs.okhttp;

import com.torveria.duapp.libs.okhttp.events.OkHttpLogger;
import com.torveria.peldalio.threadpool.canary.proxy.ShadowThreadPoolExecutor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import threads.NamedThreadFactory;

public final class SafeDispatcherExecutor extends ShadowThreadPoolExecutor {

    /**
     * Core size 0, no upper bound and a SynchronousQueue mean a task that finds no idle thread
     * starts a new one, and idle threads exit after 60 s. Threads come from OkHttp's threadFactory
     * under the name "OkHttp Network" and are non-daemon.
     */
    @NotNull
    public static final SafeDispatcherExecutor EXECUTOR = new SafeDispatcherExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
            new SynchronousQueue<>(),
            new NamedThreadFactory(Util.threadFactory("OkHttp Network", false),
                    "\u200bcom.torveria.duapp.libs.okhttp.OkHttpSafeDispatcherExecutor"),
            "\u200bcom/torveria/duapp/libs/okhttp/OkHttpSafeDispatcherExecutor");

    public SafeDispatcherExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, String originName) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, originName);
    }

    @Override
    public final void execute(@Nullable final Runnable runnable) {
        // Wrapping here means no task run by this pool can throw out of its worker.
        super.execute(new SafeRunnable(runnable));
    }

    @Override
    public final void shutdown() {
        // The pool keeps running; the new Throwable only records the caller's stack in the
        // warning.
        OkHttpLogger.logWarn("OkHttpCore", "Illegal shutdown!!", new Throwable());
    }

}

/*
 * Provides shared executors for background work: a growable thread pool, one scheduler thread and
 * a main-thread Handler. Every schedule method works in two steps: the scheduler thread fires on
 * time and only hands the task to execute, which runs it on threadPool. While a task runs,
 * threadNames maps the worker's thread id to the task class and thread name, and the entry is
 * removed when it finishes; a throwable from a task is logged. Submission errors are printed and
 * swallowed, so callers get no exception and the schedule methods return null.
 */
package com.torveria.duapp.common.helper;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;

import com.torveria.peldalio.threadpool.canary.proxy.ShadowThreadPoolExecutor;
import monitor.AppMonitor;
import app.thread.ClassUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

public final class DuThreadPool {
    public static final ShadowThreadPoolExecutor threadPool;
    public static final ScheduledExecutorService scheduledPool;
    public static final Handler mainHandler;
    public static final ConcurrentHashMap<Long, String> threadNames;
    public static boolean useScheduledPool;
    /** The executor of network connection work. */
    public static final ConnectionExecutorHolder healthyThreadPool = new ConnectionExecutorHolder(4, "DuHealthyPool");

    /** The same executor type under the name some callers use. */
    public static class ConnectionExecutorHolder extends com.torveria.duapp.common.helper.ConnectionExecutorHolder {
        public ConnectionExecutorHolder(int poolSize, String name) {
            super(poolSize, name);
        }
    }

    public static final class MainHandlerHolder {
        public static final Handler asyncMainHandler;

        static {
            Handler handler;
            Looper mainLooper = Looper.getMainLooper();
            // Reading threadPool makes sure DuThreadPool's static setup has run before this holder
            // builds its handler.
            ShadowThreadPoolExecutor unused = DuThreadPool.threadPool;
            try {
                // An async Handler's messages are not held back by sync barriers; if one can't be
                // created, a plain Handler on the main looper is used instead.
                handler = HandlerCompat.createAsync(mainLooper);
            } catch (Exception e) {
                handler = new Handler(mainLooper);
            }
            asyncMainHandler = handler;
        }
    }

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors() - 1;
        // The core size is one less than the processor count, clamped to 2..4: 8 processors give
        // min(7, 4) = 4, and 2 processors give max(2, 1) = 2.
        int max = Math.max(2, Math.min(availableProcessors, 4));
        mainHandler = new Handler(Looper.getMainLooper());
        threadNames = new ConcurrentHashMap<>();
        useScheduledPool = true;
        // A SynchronousQueue stores no tasks, so each task must go straight to a thread; with the
        // maximum at Integer.MAX_VALUE a new thread is started whenever none is idle.
        ShadowThreadPoolExecutor shadowThreadPoolExecutor = new ShadowThreadPoolExecutor(max, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue(), ClassUtils.newNamedFactory(new NamedThreadFactory("DuThreadPool"), "\u200bcom.torveria.duapp.common.helper.DuThreadPool$1"), "\u200bcom/torveria/duapp/common/helper/DuThreadPool$1") {
            @Override
            public final void afterExecute(Runnable r, Throwable th) {
                super.afterExecute(r, th);
                // The entry must be removed after each task, or an idle worker would still appear
                // to be running its last task.
                DuThreadPool.threadNames.remove(Long.valueOf(Thread.currentThread().getId()));
                if (th != null) {
                    AppMonitor.logger.error("DuThreadPool", th);
                }
            }

            @Override
            public final void beforeExecute(Thread thread, Runnable r) {
                super.beforeExecute(thread, r);
                DuThreadPool.threadNames.put(Thread.currentThread().getId(), r.getClass().getName() + "#" + Thread.currentThread().getName());
            }
        };
        threadPool = shadowThreadPoolExecutor;
        // Core threads also end after 30 idle seconds, so an idle pool holds no threads.
        shadowThreadPoolExecutor.allowCoreThreadTimeOut(true);
        // One thread serves all delayed and periodic tasks; it stays free because each wrapper
        // below only hands work off.
        scheduledPool = ClassUtils.newScheduledExecutorWithFactory(1, new NamedThreadFactory("ScheduledDuThreadPool"), "\u200bcom.torveria.duapp.common.helper.DuThreadPool");
    }

    public static void execute(@Nullable Runnable runnable) {
        // A null runnable is ignored, and a refused submission is printed rather than thrown.
        if (runnable != null) {
            try {
                threadPool.execute(runnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void postToMainThread(@Nullable Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static boolean isMainThread() {
        long id = mainHandler.getLooper().getThread().getId();
        return id == Thread.currentThread().getId();
    }

    @Nullable
    public static void scheduleTask(Runnable runnable, long j, TimeUnit timeUnit) {
        // useScheduledPool is a mutable static, true by default; when false, each call builds its
        // own one-thread scheduler.
        if (useScheduledPool) {
            schedule(runnable, j, timeUnit);
            return;
        }
        try {
            ScheduledExecutorService executor = ClassUtils.newScheduledExecutorWithFactory(1, new NamedThreadFactory("DuThreadPool"), "\u200bcom.torveria.duapp.common.helper.DuThreadPool");
            executor.schedule(runnable, j, timeUnit);
            // shutdown keeps the one-off executor from taking any further tasks after this single
            // delay.
            executor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public static ScheduledFuture<?> schedule(final Runnable runnable, long j, TimeUnit timeUnit) {
        try {
            // The returned future covers only the hand-off: cancelling it after it fires does not
            // stop the task already given to threadPool.
            return scheduledPool.schedule(new Runnable() {
                @Override
                public final void run() {
                    DuThreadPool.execute(runnable);
                }
            }, j, timeUnit);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like scheduleWithFixedDelay, but the period counts from each start: the scheduler thread
     * hands every run to threadPool, so a slow run does not delay the next one.
     */
    @Nullable
    public static ScheduledFuture<?> scheduleAtFixedRate(final Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        try {
            return scheduledPool.scheduleAtFixedRate(new Runnable() {
                @Override
                public final void run() {
                    DuThreadPool.execute(runnable);
                }
            }, j, j2, timeUnit);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    public static ScheduledFuture<?> scheduleWithFixedDelay(final Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        try {
            // The wrapper returns as soon as the task is handed off, so the delay counts from the
            // hand-off, not from the end of the task's work, and slow runs can overlap.
            return scheduledPool.scheduleWithFixedDelay(new Runnable() {
                @Override
                public final void run() {
                    DuThreadPool.execute(runnable);
                }
            }, j, j2, timeUnit);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

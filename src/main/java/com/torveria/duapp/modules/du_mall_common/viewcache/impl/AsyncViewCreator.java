/*
 * Queues view-creation requests and runs them on an executor, with at most maxConcurrent of them
 * running at once. loadView adds a task to pending and calls dispatch, which moves tasks into
 * active and submits them. When a task ends, finish reports to the callback, then onTaskFinished
 * frees its slot and dispatches again. The pending and active lists are only touched under the
 * creator's monitor. Start, ready and failure callbacks run on the executor thread, and onPrepared
 * fires once per task, whether it ran, failed or was canceled.
 */
package com.torveria.duapp.modules.du_mall_common.viewcache.impl;

import android.content.Context;

import app.viewcache.ViewCacheLoader;
import app.viewcache.ViewCacheLoader.LoadCallback;
import app.viewcache.ViewFactory;

import com.torveria.duapp.common.helper.DuThreadPool.ConnectionExecutorHolder;

import app.log2.AppLogger;
import app.log2.LogDispatcher;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AsyncViewCreator implements ViewCacheLoader {
    /**
     * Set to 1 by the constructor, so tasks run one after another even if the executor has more
     * threads.
     */
    public final int maxConcurrent;

    @NotNull
    public final LinkedList<ViewCreateTask> pending = new LinkedList<>();
    @NotNull
    public final LinkedList<ViewCreateTask> active = new LinkedList<>();
    /**
     * Monitors are reentrant, so a nested dispatch on the same thread would get past synchronized;
     * this flag makes such a call return at once.
     */
    public volatile boolean dispatching;
    @NotNull
    public final ExecutorService executor;

    public AsyncViewCreator(ConnectionExecutorHolder connectionExecutorHolder) {
        this.executor = connectionExecutorHolder;
        this.maxConcurrent = 1;
    }

    @Override
    @NotNull
    public final ViewCreateTask loadView(@NotNull Context context, @NotNull ClassViewFactory viewFactory, @NotNull ViewCacheLoader.LoadCallback loadCallback) {
        ViewCreateTask viewCreateTask = new ViewCreateTask();
        viewCreateTask.context = context;
        viewCreateTask.callback = loadCallback;
        viewCreateTask.factory = viewFactory;
        // The task is queued and dispatch runs under one lock, so if a slot is free the task is
        // submitted before loadView returns.
        synchronized (this) {
            this.pending.offer(viewCreateTask);
            dispatch();
        }
        // The returned task is the caller's handle for cancel.
        return viewCreateTask;
    }

    public final synchronized void dispatch() {
        if (this.dispatching) {
            return;
        }
        this.dispatching = true;
        // The loop stops when pending is empty or active is full. Example: with maxConcurrent 1
        // and one task active, a new request stays in pending until onTaskFinished dispatches
        // again.
        while (!this.pending.isEmpty() && this.active.size() < this.maxConcurrent) {
            ViewCreateTask task = this.pending.pollFirst();
            if (task == null) {
                break;
            } else if (!task.canceled) {
                LogDispatcher logger = AppLogger.tag("ViewAsyncHelper");
                ViewFactory viewFactory = task.factory;
                logger.verbose("submitTask：" + (viewFactory != null ? viewFactory.getKey() : null));
                // The future is kept so that cancel can interrupt the task while it runs.
                task.future = this.executor.submit(task);
                this.active.offer(task);
            }
        }
        this.dispatching = false;
    }

    public final class ViewCreateTask implements ViewCacheLoader.LoadCancelable, Runnable {
        @Nullable
        public LoadCallback callback;
        public volatile boolean canceled;
        @Nullable
        public Context context;
        @Nullable
        public ViewFactory factory;
        @Nullable
        public Future<?> future;
        public volatile boolean finished;

        public ViewCreateTask() {
        }

        /**
         * The finished flag makes this run at most once per task, whether reached from cancel or
         * from run. A null key is sent to onPrepared as an empty string. The task's active slot is
         * freed afterwards.
         */
        public final synchronized void finish() {
            if (!this.finished) {
                this.finished = true;
                ViewCacheLoader.LoadCallback loadCallback = this.callback;
                if (loadCallback != null) {
                    ViewFactory viewFactory = this.factory;
                    String key = viewFactory != null ? viewFactory.getKey() : null;
                    loadCallback.onPrepared(key == null ? "" : key, this);
                }
                onTaskFinished(AsyncViewCreator.this, this);
            }
        }

        @Override
        public final synchronized void cancel() {
            // The flag is set first so a run that has not started yet returns early. cancel(true)
            // interrupts a running task, and the finish call here reports at once, so the later
            // finish from run does nothing.
            this.canceled = true;
            Future<?> future = this.future;
            if (future != null) {
                future.cancel(true);
            }
            finish();
        }

        @Override
        public final void run() {
            // The finally block runs finish on every path, including the early return for a
            // canceled task and exceptions that escape the callbacks.
            try {
                if (this.canceled) {
                    AppLogger.tag("ViewAsyncHelper").verbose("createView isCanceled 任务取消");
                    return;
                }
                // The time is measured and logged even when no view is created because the
                // callback, factory or context is null.
                long currentTimeMillis = System.currentTimeMillis();
                LoadCallback loadCallback = this.callback;
                if (loadCallback != null) {
                    ViewFactory viewFactory = this.factory;
                    if (viewFactory != null) {
                        Context context = this.context;
                        if (context != null) {
                            String key = viewFactory.getKey();
                            // A throwable from onLoadStart, createView or onViewReady is wrapped
                            // and sent to onLoadFailed; if onLoadFailed itself throws, the
                            // exception leaves run after finish has run.
                            try {
                                loadCallback.onLoadStart(key);
                                loadCallback.onViewReady(viewFactory.createView(context), key);
                            } catch (Throwable throwable) {
                                loadCallback.onLoadFailed(key, new IllegalStateException("ViewFactory Task: failed", throwable));
                            }
                        }
                    }
                }
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                LogDispatcher logger = AppLogger.tag("ViewAsyncHelper");
                ViewFactory viewFactory2 = this.factory;
                logger.verbose("createView costTime = " + costTime + " key = " + (viewFactory2 != null ? viewFactory2.getKey() : null));
            } finally {
                finish();
            }
        }
    }

    /**
     * Called from finish while the task's lock is held, then takes the creator's lock. Removing a
     * task that is not in active, such as one canceled while pending, changes nothing but still
     * triggers a dispatch.
     */
    public static final void onTaskFinished(AsyncViewCreator asyncViewCreator, ViewCreateTask viewCreateTask) {
        synchronized (asyncViewCreator) {
            asyncViewCreator.active.remove(viewCreateTask);
            asyncViewCreator.dispatch();
        }
    }
}

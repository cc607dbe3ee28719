/*
 * Runs socket tasks on one lazily built, shared executor. In the default mode the executor is
 * unbounded, and this class limits concurrency itself. At most eight wrapped tasks run at a time,
 * later ones wait in a ready queue, and each task that finishes starts the oldest waiting one.
 * With optimization enabled, tasks go straight to a pool of up to five threads with an unbounded
 * queue. The pool shape is fixed when the executor is first built, so the mode should be set
 * before the first task.
 */
package com.danikula.videocache;

import app.log2.AppLogger;

import app.thread.NamedThreadPoolExecutor;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SocketThreadPool {
    private static volatile ThreadPoolExecutor mExecutorInstance;
    /**
     * Tasks waiting for a running slot, oldest first; changed only under the class lock.
     */
    private static Deque<AsyncRunnable> mReadyRunnables;
    /**
     * Tasks counted against the limit of eight, from submission or promotion until their wrapper's
     * finally block runs.
     */
    private static Deque<AsyncRunnable> mRunningRunnables;
    private static volatile boolean mEnableThreadPoolOptimize = false;
    private int threadRunSize;

    /**
     * Wraps a task so that, whether it returns or throws, its slot is freed and the next waiting
     * task is started.
     */
    public static class AsyncRunnable implements Runnable {
        private Runnable mRunnable;

        public AsyncRunnable(Runnable runnable) {
            this.mRunnable = runnable;
        }

        @Override // java.lang.Runnable
        public void run() {
            try {
                this.mRunnable.run();
            } finally {
                SocketThreadPool._finished(this);
            }
        }
    }

    static {
        mReadyRunnables = new ArrayDeque();
        mRunningRunnables = new ArrayDeque();
    }

    private static synchronized void _finished(AsyncRunnable asyncRunnable) {
        mRunningRunnables.remove(asyncRunnable);
        _promoteRunnable();
    }

    /**
     * Moves the head of the ready queue into running and executes it; callers hold the class lock.
     * The Future is not kept, so a deferred task cannot be awaited.
     */
    private static void _promoteRunnable() {
        if (mReadyRunnables.size() <= 0) {
            return;
        }
        Iterator<AsyncRunnable> it = mReadyRunnables.iterator();
        if (!it.hasNext()) {
            return;
        }
        AsyncRunnable next = it.next();
        it.remove();
        mRunningRunnables.add(next);
        mExecutorInstance.execute(next);
    }

    /**
     * Returns the pool's Future when the task starts at once. Returns null when runnable is null
     * or when the task is queued behind eight running ones.
     */
    public static synchronized Future addExecuteTask(Runnable runnable) {
        AsyncRunnable asyncRunnable;
        synchronized (SocketThreadPool.class) {
            if (runnable == null) {
                return null;
            }
            if (mExecutorInstance == null) {
                getExecutorInstance();
            }
            try {
                AppLogger.tag("SocketThreadPool").info("addExecuteTask,pool size:" + getPoolSize() + ", active:" + mExecutorInstance.getActiveCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // In optimized mode the task is not wrapped, so it is neither counted nor queued here.
            if (mEnableThreadPoolOptimize) {
                return mExecutorInstance.submit(runnable);
            }
            AppLogger.tag("SocketThreadPool").info("running:" + mRunningRunnables.size() + ", ready:" + mReadyRunnables.size());
            asyncRunnable = new AsyncRunnable(runnable);
            // Example: with eight running, a ninth call is queued and returns null, and it starts
            // when any of the eight finishes.
            if (mRunningRunnables.size() >= 8) {
                mReadyRunnables.add(asyncRunnable);
                return null;
            }
            mRunningRunnables.add(asyncRunnable);
            return mExecutorInstance.submit(asyncRunnable);
        }
    }

    /**
     * Submits as addExecuteTask does and returns the same Future, null included.
     */
    public static Future addExecuteTaskSync(Runnable runnable, long timeoutMillis) {
        Future addExecuteTask;
        synchronized (SocketThreadPool.class) {
            AppLogger.tag("SocketThreadPool").info("addExecuteTaskSync timeout:" + timeoutMillis);
            addExecuteTask = addExecuteTask(runnable);
        }
        // Only tasks started at once are awaited, and the class lock is not held meanwhile. A
        // timeout, interrupt or task failure is logged, not thrown.
        if (addExecuteTask != null) {
            try {
                addExecuteTask.get(timeoutMillis, TimeUnit.MILLISECONDS);
            } catch (ExecutionException | TimeoutException | InterruptedException unused) {
                AppLogger.tag("SocketThreadPool").error("set surface time out", null);
            }
        }
        return addExecuteTask;
    }

    /**
     * Double-checked lazy creation, locked on ThreadUtils.class rather than this class.
     */
    public static ThreadPoolExecutor getExecutorInstance() {
        if (mExecutorInstance == null) {
            synchronized (ThreadUtils.class) {
                if (mExecutorInstance == null) {
                    if (mEnableThreadPoolOptimize) {
                        // A processor count of 2 or less becomes 5, and the result is capped at 5:
                        // 2 cores give 5 threads, 4 give 4 and 8 give 5.
                        int availableProcessors = Runtime.getRuntime().availableProcessors();
                        if (availableProcessors <= 2) {
                            availableProcessors = 5;
                        }
                        int min = Math.min(5, availableProcessors);
                        AppLogger.tag("SocketThreadPool").info("mEnableThreadPoolOptimize true");
                        mExecutorInstance = new NamedThreadPoolExecutor(min, min, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), "\u200bcom.danikula.videocache.SocketThreadPool");
                        // Core threads also end after 60 idle seconds, so the pool can shrink to
                        // zero.
                        mExecutorInstance.allowCoreThreadTimeOut(true);
                    } else {
                        // No core threads and a SynchronousQueue, so each submit that finds no
                        // idle thread starts a new one; idle threads end after 60 seconds.
                        mExecutorInstance = new NamedThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), "\u200bcom.danikula.videocache.SocketThreadPool");
                    }
                }
            }
        }
        return mExecutorInstance;
    }

    /**
     * Builds the executor if needed, then reports how many threads it currently holds.
     */
    public static int getPoolSize() {
        if (mExecutorInstance == null) {
            getExecutorInstance();
        }
        return mExecutorInstance.getPoolSize();
    }

    public static int getRunableSize() {
        return mRunningRunnables.size();
    }

    /**
     * Later submits and promotions use the new executor; tasks already running stay on the old
     * one.
     */
    public static void setExecutorInstance(ThreadPoolExecutor threadPoolExecutor) {
        synchronized (SocketThreadPool.class) {
            mExecutorInstance = threadPoolExecutor;
        }
    }

    /**
     * Switches the submit path at once, but the pool shape changes only if the executor has not
     * been built yet.
     */
    public static synchronized void setOptimizeEnabled(boolean enabled) {
        synchronized (SocketThreadPool.class) {
            mEnableThreadPoolOptimize = enabled;
        }
    }

    /**
     * Stops new work, but the instance stays set, so later submits and promotions still go to this
     * executor.
     */
    public static void shutdown() {
        if (mExecutorInstance != null) {
            mExecutorInstance.shutdown();
        }
    }
}

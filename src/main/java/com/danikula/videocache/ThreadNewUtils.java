/*
 * Runs Runnables on one lazily built, process-wide thread pool in one of two modes chosen by a
 * static flag. With the flag on, the built pool has at most five threads and an unbounded queue,
 * and tasks go in as given. With it off, the pool grows freely and the class caps work at 100
 * wrapped tasks in a running deque, parking the rest in a ready deque until a wrapped task
 * finishes and starts the oldest one. The pool shape is fixed when it is first built, while
 * addExecuteTask reads the flag on every call, so the flag should be set before first use.
 */
package com.danikula.videocache;

import app.thread.NamedThreadPoolExecutor;

import app.log2.AppLogger;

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

public class ThreadNewUtils {
    private static volatile ThreadPoolExecutor mExecutorInstance;
    private static volatile boolean mEnableThreadPoolOptimize;
    private int threadRunSize;

    private static Deque<AsyncRunnable> mReadyRunnables = new ArrayDeque();
    private static Deque<AsyncRunnable> mRunningRunnables = new ArrayDeque();

    private static synchronized void _finished(AsyncRunnable asyncRunnable) {
        mRunningRunnables.remove(asyncRunnable);
        _promoteRunnable();
    }

    /**
     * Starts at most one parked task per finished task, taken from the head so parked tasks start
     * in arrival order; it runs only under the class lock held by _finished.
     */
    private static void _promoteRunnable() {
        if (mReadyRunnables.size() > 0) {
            Iterator i = mReadyRunnables.iterator();
            if (i.hasNext()) {
                AsyncRunnable asyncRunnable = (AsyncRunnable)i.next();
                i.remove();
                mRunningRunnables.add(asyncRunnable);
                mExecutorInstance.execute(asyncRunnable);
            }
        }
    }

    public static synchronized Future addExecuteTask(Runnable runnable) {
        if (runnable == null) {
            return null;
        } else {
            if (mExecutorInstance == null) {
                getExecutorInstance();
            }
            try {
                AppLogger.tag("DemoVideoCache:ThreadNewUtils")
                        .w("addExecuteTask,pool size:" + getPoolSize() + ", active:" + mExecutorInstance.getActiveCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These tasks are not wrapped, so the deques stay untouched and the pool's own queue
            // does the waiting.
            if (mEnableThreadPoolOptimize) {
                return mExecutorInstance.submit(runnable);
            }
            AppLogger.tag("DemoVideoCache:ThreadNewUtils")
                    .w("running:" + mRunningRunnables.size() + ", ready:" + mReadyRunnables.size());
            AsyncRunnable asyncRunnable = new AsyncRunnable(runnable);
            // For example, the 101st call while 100 run gets null back, and its task starts only
            // when one of the first 100 finishes.
            if (mRunningRunnables.size() >= 100) {
                mReadyRunnables.add(asyncRunnable);
                return null;
            }
            mRunningRunnables.add(asyncRunnable);
            return mExecutorInstance.submit(asyncRunnable);
        }
    }

    public static Future addExecuteTaskSync(Runnable runnable, long timeout) {
        AppLogger.tag("DemoVideoCache:ThreadNewUtils").w("addExecuteTaskSync timeout:" + timeout);
        // A parked task yields null, so nothing is awaited.
        Future runPromise = addExecuteTask(runnable);
        if (runPromise != null) {
            try {
                // Waits at most timeout milliseconds; a timeout, failure or interrupt is only
                // logged, the task is not cancelled, and the same Future is returned.
                runPromise.get(timeout, TimeUnit.MILLISECONDS);
            } catch (ExecutionException | TimeoutException | InterruptedException e) {
                AppLogger.tag("DemoVideoCache:ThreadNewUtils").wtf("set surface time out", null);
            }
        }
        return runPromise;
    }

    public static ThreadPoolExecutor getExecutorInstance() {
        if (mExecutorInstance == null) {
            synchronized (ThreadUtils.class) {
                if (mExecutorInstance == null) {
                    if (mEnableThreadPoolOptimize) {
                        int processors = Runtime.getRuntime().availableProcessors();
                        int mDefaultPoolSize = 5;
                        // Size example: 1 or 2 processors give 5, 4 give 4, and 8 give 5 after the
                        // cap below.
                        if (processors > 2) {
                            mDefaultPoolSize = processors;
                        }
                        mDefaultPoolSize = Math.min(5, mDefaultPoolSize);
                        AppLogger.tag("DemoVideoCache:ThreadNewUtils").w("mEnableThreadPoolOptimize true");
                        mExecutorInstance =  new NamedThreadPoolExecutor(mDefaultPoolSize, mDefaultPoolSize, 60, TimeUnit.SECONDS,
                                new LinkedBlockingQueue(), "\u200bcom.danikula.videocache.ThreadNewUtils");
                        mExecutorInstance.allowCoreThreadTimeOut(true);
                    } else {
                        // No core threads and a SynchronousQueue hand each task straight to an
                        // idle or new thread, so only the 100-task cap in addExecuteTask limits
                        // concurrency.
                        mExecutorInstance = new NamedThreadPoolExecutor(0,
                                Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                                new SynchronousQueue(), "\u200bcom.danikula.videocache.ThreadNewUtils");
                    }
                }
            }
        }
        return mExecutorInstance;
    }

    public static int getPoolSize() {
        if (mExecutorInstance == null) {
            getExecutorInstance();
        }
        return mExecutorInstance.getPoolSize();
    }

    public static int getRunableSize() {
        return mRunningRunnables.size();
    }

    public static void setExecutorInstance(ThreadPoolExecutor instance) {
        synchronized (ThreadNewUtils.class) {
            mExecutorInstance = instance;
        }
    }

    public static synchronized void setOptimizeEnabled(boolean enable) {
        mEnableThreadPoolOptimize = enable;
    }

    public static void shutdown() {
        if (mExecutorInstance != null) {
            mExecutorInstance.shutdown();
        }
    }

    public static class AsyncRunnable implements Runnable {
        private Runnable mRunnable;

        public AsyncRunnable(Runnable runnable) {
            mRunnable = runnable;
        }

        @Override
        public void run() {
            try {
                mRunnable.run();
            } finally {
                // This is in finally so a task that throws still frees its slot; otherwise the
                // running count would stay high and parked tasks could wait forever.
                _finished(this);
            }
        }
    }
}

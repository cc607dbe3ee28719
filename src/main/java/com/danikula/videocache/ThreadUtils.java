/*
 * Executes Runnables on a single lazily created, process-wide pool whose behaviour depends on a
 * static flag. When the flag is on, the built pool is fixed at up to five threads with an
 * unbounded queue and tasks are submitted directly. When it is off, threads are created on demand
 * and the class itself lets only 5 wrapped tasks run at once, holding later ones in a ready deque
 * that each finishing task drains one at a time. The flag is read on every addExecuteTask call but
 * shapes the pool only when it is first built, so set it before first use.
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

public class ThreadUtils {
    private static volatile ThreadPoolExecutor mExecutorInstance;
    private static volatile boolean mEnableThreadPoolOptimize;
    private int threadRunSize;

    private static Deque<AsyncRunnable> mReadyRunnables = new ArrayDeque();
    private static Deque<AsyncRunnable> mRunningRunnables = new ArrayDeque();

    /**
     * Runs from each wrapped task's finally block; it is synchronized with addExecuteTask, so both
     * deques change under the same class lock.
     */
    private static synchronized void _finished(AsyncRunnable asyncRunnable) {
        mRunningRunnables.remove(asyncRunnable);
        _promoteRunnable();
    }

    private static void _promoteRunnable() {
        if (mReadyRunnables.size() > 0) {
            Iterator i = mReadyRunnables.iterator();
            if (i.hasNext()) {
                AsyncRunnable asyncRunnable = (AsyncRunnable)i.next();
                i.remove();
                mRunningRunnables.add(asyncRunnable);
                // Uses execute because the caller of a parked task already received null and holds
                // no Future.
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
                AppLogger.tag("DemoVideoCache:ThreadUtils")
                        .w("addExecuteTask,pool size:" + getPoolSize() + ", active:" + mExecutorInstance.getActiveCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mEnableThreadPoolOptimize) {
                return mExecutorInstance.submit(runnable);
            }
            AppLogger.tag("DemoVideoCache:ThreadUtils")
                    .w("running:" + mRunningRunnables.size() + ", ready:" + mReadyRunnables.size());
            AsyncRunnable asyncRunnable = new AsyncRunnable(runnable);
            // With a cap of 5, the sixth concurrent call parks its task and returns null; the task
            // later starts from _promoteRunnable.
            if (mRunningRunnables.size() >= 5) {
                mReadyRunnables.add(asyncRunnable);
                return null;
            }
            mRunningRunnables.add(asyncRunnable);
            return mExecutorInstance.submit(asyncRunnable);
        }
    }

    public static Future addExecuteTaskSync(Runnable runnable, long timeout) {
        AppLogger.tag("DemoVideoCache:ThreadUtils").w("addExecuteTaskSync timeout:" + timeout);
        Future runPromise = addExecuteTask(runnable);
        if (runPromise != null) {
            try {
                // Bounded by timeout in milliseconds; on any of the caught exceptions the task
                // keeps running, only a log line is written, and the Future is still returned.
                runPromise.get(timeout, TimeUnit.MILLISECONDS);
            } catch (ExecutionException | TimeoutException | InterruptedException e) {
                AppLogger.tag("DemoVideoCache:ThreadUtils").wtf("set surface time out", null);
            }
        }
        return runPromise;
    }

    public static ThreadPoolExecutor getExecutorInstance() {
        if (mExecutorInstance == null) {
            // Double-checked locking builds one pool for concurrent first callers; the volatile
            // field publishes it to other threads.
            synchronized (ThreadUtils.class) {
                if (mExecutorInstance == null) {
                    if (mEnableThreadPoolOptimize) {
                        int processors = Runtime.getRuntime().availableProcessors();
                        int mDefaultPoolSize = 5;
                        if (processors > 2) {
                            mDefaultPoolSize = processors;
                        }
                        // Caps the size at 5: 3 processors give 3, 16 give 5, and 1 or 2 fall back
                        // to 5.
                        mDefaultPoolSize = Math.min(5, mDefaultPoolSize);
                        AppLogger.tag("DemoVideoCache:ThreadUtils").w("mEnableThreadPoolOptimize true");
                        mExecutorInstance =  new NamedThreadPoolExecutor(mDefaultPoolSize, mDefaultPoolSize, 60, TimeUnit.SECONDS,
                                new LinkedBlockingQueue(), "\u200bcom.danikula.videocache.ThreadUtils");
                        // Lets core threads also exit after 60 idle seconds, so an idle pool keeps
                        // no threads.
                        mExecutorInstance.allowCoreThreadTimeOut(true);
                    } else {
                        mExecutorInstance = new NamedThreadPoolExecutor(0,
                                Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                                new SynchronousQueue(), "\u200bcom.danikula.videocache.ThreadUtils");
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
        synchronized (ThreadUtils.class) {
            mExecutorInstance = instance;
        }
    }

    public static synchronized void setOptimizeEnabled(boolean enable) {
        mEnableThreadPoolOptimize = enable;
    }

    public static void shutdown() {
        if (mExecutorInstance != null) {
            // Stops new work but leaves the field set, so later callers get the same shut-down
            // executor unless setExecutorInstance replaces it.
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
                _finished(this);
            }
        }
    }
}

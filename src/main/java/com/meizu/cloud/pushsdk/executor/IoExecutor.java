/*
 * Runs tasks on one shared thread pool that keeps no idle core threads and hands each task
 * directly to a free or newly started worker. getInstance returns the single instance held by the
 * nested holder, which builds it once on first use, and execute forwards each task to the pool
 * built in the constructor.
 */
package com.meizu.cloud.pushsdk.executor;

import app.thread.NamedThread;
import app.thread.NamedThreadPoolExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class IoExecutor implements Executor{

    public static abstract class IoExecutorHolder {
        private static IoExecutor INSTANCE = new IoExecutor();
        public static IoExecutor getInstance() {
            return INSTANCE;
        }
    }

    private final String tag = getClass().getSimpleName();
    private final ThreadPoolExecutor executor;

    private IoExecutor() {
        // This is the maximum pool size: with 4 processors, 4 / 0.19999999999999996 is
        // 20.000000000000004, which truncates to 20.
        int defaultLifeTime = (int) (Runtime.getRuntime().availableProcessors() / 0.19999999999999996);
        final int livedSecs = (defaultLifeTime < 0) ? 10 : defaultLifeTime;
        ThreadFactory threadFactory = new ThreadFactory() {
            private AtomicInteger counter = new AtomicInteger(0);
            @Override
            public Thread newThread(Runnable runnable) {
                // Resetting before the increment keeps thread numbers from wrapping past
                // Integer.MAX_VALUE into negative values.
                if(counter.get() == Integer.MAX_VALUE){
                    counter.set(0);
                }
                String name = "IOTask#" + counter.incrementAndGet();
                return new NamedThread(runnable, name, "\u200bcom.meizu.cloud.pushsdk.k.a$a");
            }
        };
        RejectedExecutionHandler rejectedHandler = (runnable, executor1) -> rejectedExecution(runnable, executor1);
        // With a SynchronousQueue no task waits in line, so once livedSecs workers are busy a new
        // task goes to rejectedExecution, which does nothing, and that task never runs.
        executor = new NamedThreadPoolExecutor(0, livedSecs, 30L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory, rejectedHandler, "\u200bcom.meizu.cloud.pushsdk.k.a");
    }

    private void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
    }

    public static IoExecutor getInstance() {
        return IoExecutorHolder.getInstance();
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}

/*
 * Runs submitted tasks one at a time, in submission order, on a single shared worker thread named
 * "ResponseTask". getInstance returns the lone instance from the nested holder, and execute
 * forwards each task to the pool built in the constructor.
 */
package com.meizu.cloud.pushsdk.executor;

import app.thread.NamedThread;
import app.thread.NamedThreadPoolExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ResponseExecutor implements Executor {

    public static abstract class ResponseExecutorHolder {
        /**
         * Built once, when the holder class is first initialized by the first getInstance call.
         */
        private static final ResponseExecutor INSTANCE = new ResponseExecutor();
        public static ResponseExecutor getInstance() {
            return INSTANCE;
        }
    }

    private final String tag = getClass().getSimpleName();
    private final ThreadPoolExecutor executor;

    private ResponseExecutor() {
        ThreadFactory threadFactory = (runnable) -> newThread(runnable);
        RejectedExecutionHandler rejectedHandler = (runnable, executor1) -> rejectedExecution(runnable, executor1);
        // With one core thread, one maximum thread and an unbounded LinkedBlockingQueue, extra
        // tasks wait in the queue instead of reaching rejectedExecution. The zero keep-alive has
        // no effect because the only thread is a core thread.
        executor = new NamedThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory, rejectedHandler, "\u200bcom.meizu.cloud.pushsdk.k.b");
    }

    private static Thread createResponseThread(Runnable runnable) {
        return new NamedThread(runnable, "ResponseTask", "\u200bcom.meizu.cloud.pushsdk.k.b");
    }

    public static Thread newThread(Runnable runnable) {
        return createResponseThread(runnable);
    }

    private void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {}

    public static ResponseExecutor getInstance() {
        return ResponseExecutorHolder.getInstance();
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}

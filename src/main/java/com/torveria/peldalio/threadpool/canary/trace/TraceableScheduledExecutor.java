package com.torveria.peldalio.threadpool.canary.trace;

import com.torveria.peldalio.threadpool.canary.proxy.ShadowScheduledExecutor;

/**
 * A scheduled pool of the thread-pool canary whose tasks are traced: wrapTask wraps a task so that,
 * while it runs, its thread carries the pool's origin name, and gets its own name back afterwards.
 */
public class TraceableScheduledExecutor extends ShadowScheduledExecutor {
    public TraceableScheduledExecutor(int corePoolSize, String originName) {
        super(corePoolSize, originName);
    }

    public static Runnable wrapTask(TraceableScheduledExecutor executor, Runnable task) {
        return () -> {
            Thread thread = Thread.currentThread();
            String name = thread.getName();
            thread.setName(name + "@" + executor.getOriginName());
            try {
                task.run();
            } finally {
                thread.setName(name);
            }
        };
    }
}

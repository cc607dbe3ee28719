package com.torveria.peldalio.threadpool.canary.proxy;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * A ScheduledThreadPoolExecutor that keeps the name of the class that created it (originName), so
 * the thread-pool canary can tell pools apart.
 */
public class ShadowScheduledExecutor extends ScheduledThreadPoolExecutor {
    private final String originName;

    public ShadowScheduledExecutor(int corePoolSize, String originName) {
        this(corePoolSize, Executors.defaultThreadFactory(), originName);
    }

    public ShadowScheduledExecutor(int corePoolSize, ThreadFactory threadFactory, String originName) {
        super(corePoolSize, threadFactory);
        this.originName = originName;
    }

    public ShadowScheduledExecutor(int corePoolSize, ThreadFactory threadFactory, RejectedExecutionHandler handler,
                                   String originName) {
        super(corePoolSize, threadFactory, handler);
        this.originName = originName;
    }

    public String getOriginName() {
        return originName;
    }
}

package com.torveria.duapp.common.helper;

import com.torveria.peldalio.threadpool.canary.proxy.ShadowThreadPoolExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Executor of the network connection work (DNS, connection health, quality probes): a small pool
 * whose idle threads stop after 30 seconds, with an unbounded queue.
 */
public class ConnectionExecutorHolder extends ShadowThreadPoolExecutor {
    public ConnectionExecutorHolder(int poolSize, String name) {
        super(poolSize, poolSize, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                new NamedThreadFactory(name), "\u200bcom.torveria.duapp.common.helper.ConnectionExecutorHolder");
        allowCoreThreadTimeOut(true);
    }
}

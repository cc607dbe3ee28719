package com.torveria.duapp.common.base.delegate.crash;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the tasks that fill a crash or ANR report (CrashInfoCollector) while the reporting thread
 * waits on their latch: each task gets a thread at once, on the crash upload threads.
 */
public final class CrashTaskExecutor {
    public static final Executor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30L,
            TimeUnit.SECONDS, new SynchronousQueue<>(), new LaunchCrashThreadFactory());

    private CrashTaskExecutor() {
    }
}

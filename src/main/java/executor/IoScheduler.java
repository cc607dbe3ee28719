package executor;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.thread.ClassUtils;

/**
 * The shared pool for I/O work: threads are made on demand and dropped after a minute idle. It
 * also backs the RxJava I/O scheduler (scheduler.IoScheduler), so its active count tells how busy
 * Rx I/O is.
 */
public final class IoScheduler {
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
            ClassUtils.newNamedFactory("\u200bexecutor.IoScheduler"));

    private IoScheduler() {
    }
}

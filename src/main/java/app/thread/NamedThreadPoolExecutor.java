package app.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A ThreadPoolExecutor whose threads are named, like {@link NamedThread}, after the class that
 * made the pool (the prefix).
 */
public class NamedThreadPoolExecutor extends ThreadPoolExecutor {

    public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
            TimeUnit unit, BlockingQueue<Runnable> workQueue, String prefix) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
                named(Executors.defaultThreadFactory(), prefix));
    }

    public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
            TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, String prefix) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, named(threadFactory, prefix));
    }

    public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
            TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler, String prefix) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
                named(Executors.defaultThreadFactory(), prefix), handler);
    }

    public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
            TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
            RejectedExecutionHandler handler, String prefix) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, named(threadFactory, prefix), handler);
    }

    private static ThreadFactory named(final ThreadFactory factory, final String prefix) {
        return runnable -> NamedThread.setThreadName(factory.newThread(runnable), prefix);
    }
}

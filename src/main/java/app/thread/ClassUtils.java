package app.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import com.torveria.peldalio.threadpool.canary.proxy.ShadowScheduledExecutor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Makes executors whose threads are named, like {@link NamedThread}, after the class that asked
 * for them (the prefix).
 */
public final class ClassUtils {
    private ClassUtils() {
    }

    /** A thread factory that names each thread it makes with the prefix. */
    public static ThreadFactory newNamedFactory(String prefix) {
        return newNamedFactory(Executors.defaultThreadFactory(), prefix);
    }

    public static ThreadFactory newNamedFactory(final ThreadFactory factory, final String prefix) {
        return runnable -> NamedThread.setThreadName(factory.newThread(runnable), prefix);
    }

    /** One worker thread with an unbounded queue: tasks run one at a time, in order. */
    public static ExecutorService newExecutor(String prefix) {
        return newExecutor(Executors.defaultThreadFactory(), prefix);
    }

    public static ExecutorService newExecutor(ThreadFactory factory, String prefix) {
        return new NamedThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), factory, prefix);
    }

    public static ExecutorService forName(String prefix) {
        return newExecutor(prefix);
    }

    public static ExecutorService trace(String prefix) {
        return newExecutor(prefix);
    }

    /** A fixed pool of the given size. */
    public static ExecutorService createExecutorService(int threads, ThreadFactory factory, String prefix) {
        return new NamedThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), factory, prefix);
    }

    public static ShadowScheduledExecutor newScheduledExecutor(int corePoolSize, String prefix) {
        return newScheduledExecutorWithFactory(corePoolSize, Executors.defaultThreadFactory(), prefix);
    }

    public static ShadowScheduledExecutor newScheduledExecutorWithFactory(int corePoolSize, ThreadFactory factory, String prefix) {
        return new ShadowScheduledExecutor(corePoolSize, newNamedFactory(factory, prefix), prefix);
    }
}

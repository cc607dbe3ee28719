package app.init2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import app.thread.NamedThreadPoolExecutor;

/**
 * The router's thread pool (it loads route groups and providers off the main thread), made once by
 * the application's init.
 */
public final class ARouterExecutor extends NamedThreadPoolExecutor {

    public static volatile ARouterExecutor instance;

    public static int maxPoolSize = Runtime.getRuntime().availableProcessors() + 1;

    public ARouterExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                           BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
                           RejectedExecutionHandler handler, String name) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler, name);
    }

    /**
     * Plain threads of normal priority, not daemons, so routing work finishes.
     */
    public static final class BaseThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setDaemon(false);
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    }
}

/*
 * Keeps a process-wide singleton that pairs the main-thread executor from ExecutorProvider with a
 * worker pool of its own, built the same way as ExecutorProvider's background pool; each instance
 * builds a separate pool.
 */
package push.framework;

import app.thread.NamedThreadPoolExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutors {
    public static final BackgroundExecutors INSTANCE = new BackgroundExecutors();

    public final Executor mainExecutor = ExecutorProvider.getMainExecutor();

    public final NamedThreadPoolExecutor workerExecutor;

    public BackgroundExecutors() {
        ExecutorProvider.INSTANCE.getClass();
        int corePoolSize = 1;
        int maxPoolSize = 10;
        long keepAlive = 1L; // 线程空闲存活时间
        NamedThreadPoolExecutor executor = new NamedThreadPoolExecutor(corePoolSize, maxPoolSize, keepAlive, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), "\u200bcom.hihonor.push.sdk.e1");
        // Lets even the single core thread expire after the one-second keep-alive, so an idle pool
        // holds no threads.
        executor.allowCoreThreadTimeOut(true);
        this.workerExecutor = executor;
    }
}

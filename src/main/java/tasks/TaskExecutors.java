/*
 * Holds the shared instances used by Tasks: a background thread pool sized from DefaultExecutors,
 * and the main-thread executor taken from DefaultExecutors.instance.
 */
package tasks;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import taskimpl.DefaultExecutors;

import app.thread.NamedThreadPoolExecutor;

public final class TaskExecutors {
    public static final TaskExecutors instance = new TaskExecutors();
    public final NamedThreadPoolExecutor executor;
    public final DefaultExecutors.MainThreadExecutor mainExecutor;

    public TaskExecutors() {
        // The pool's idle keep-alive is 1 second, and its work queue is an unbounded
        // LinkedBlockingQueue.
        NamedThreadPoolExecutor executor = new NamedThreadPoolExecutor(DefaultExecutors.corePoolSize, DefaultExecutors.maximumPoolSize, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue(), "\u200bcom.huawei.hmf.tasks.a.a");
        // Core threads may also time out after that second idle, so the pool holds no threads when
        // there is no work.
        executor.allowCoreThreadTimeOut(true);
        this.executor = executor;
        this.mainExecutor = DefaultExecutors.instance.uiExecutor;
    }
}

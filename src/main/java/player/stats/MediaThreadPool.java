/*
 * Runs media tasks on one shared, lazily built executor, in one of two modes chosen by
 * optimizeEnabled. When it is true, tasks go straight to a pool of at most five threads. When it
 * is false, the pool is unbounded and this class caps work at five running tasks, parking extras
 * in readyTasks until a finished QueuedTask hands the next one to the pool. Both deques are
 * guarded by the MediaThreadPool class monitor, which execute and QueuedTask both hold.
 */
package player.stats;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import app.thread.NamedThreadPoolExecutor;
import app.log2.AppLogger;
import app.log2.LogDispatcher;

public final class MediaThreadPool {
    public static volatile NamedThreadPoolExecutor pool;
    public static final ArrayDeque<Runnable> readyTasks = new ArrayDeque<Runnable>();
    public static final ArrayDeque<Runnable> runningTasks = new ArrayDeque<Runnable>();
    public static volatile boolean optimizeEnabled = true;

    /**
     * Schedules a task for execution
     */
    public static synchronized void execute(Runnable task) {
        if (pool == null) {
            ensurePool();
        }
        // Logging is wrapped so that a failure there, including a pool still missing, is printed
        // and scheduling continues.
        try {
            LogDispatcher logger = AppLogger.tag("DuMediaThreadPool");
            StringBuilder builder = new StringBuilder();
            builder.append("addExecuteTask,pool size:");
            if (pool == null) {
                ensurePool();
            }
            builder.append(pool.getPoolSize());
            builder.append(", active:");
            builder.append(pool.getActiveCount());
            logger.info(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The mode is read on each call, but the pool's shape was fixed when it was built, so
        // flipping optimizeEnabled later changes only the scheduling path.
        if (optimizeEnabled) {// 使用调度执行
            // If optimization feature is enabled, use pool to schedule
            pool.submit(task);
        } else {
            LogDispatcher logger = AppLogger.tag("DuMediaThreadPool");
            logger.info("running:" + runningTasks.size() + ", ready:" + readyTasks.size());
            QueuedTask queuedTask = new QueuedTask();
            queuedTask.task = task;
            // With five tasks already running the new one waits: a sixth call lands in readyTasks
            // and starts only when one of the five finishes.
            if (runningTasks.size() >= 5) {
                readyTasks.add(queuedTask);
            } else {
                runningTasks.add(queuedTask);
                pool.submit(queuedTask);
            }
        }
    }

    /**
     * Ensures the pool is initialized before scheduling tasks
     */
    public static void ensurePool() {
        if (pool == null) {
            synchronized (MediaThreadPool.class) {
                if (pool == null) {
                    if (optimizeEnabled) {
                        // Sizing examples: 8 cores give min(5, 8) = 5 threads, 4 cores give 4, 3
                        // give 3, and 2 cores are first raised to 5, giving 5.
                        int processors = Runtime.getRuntime().availableProcessors();
                        if (processors <= 2) {
                            processors = 5;
                        }
                        int poolSize = Math.min(5, processors);
                        AppLogger.tag("DuMediaThreadPool").info("mEnableThreadPoolOptimize true corePoolSize: " + poolSize);
                        pool = new NamedThreadPoolExecutor(poolSize, poolSize, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), "\u200btcking.peldalio.com.dupoizonplayer.utils.DuMediaThreadPool");
                        // Lets even core threads end after 60 idle seconds, so an unused pool
                        // shrinks to zero.
                        pool.allowCoreThreadTimeOut(true);
                    } else {
                        // No core threads and a hand-off queue: each submit reuses an idle thread
                        // or creates a new one.
                        pool = new NamedThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), "\u200btcking.peldalio.com.dupoizonplayer.utils.DuMediaThreadPool");
                    }
                }
            }
        }
    }

    /**
     * Runs a task and then moves the next waiting task into the pool.
     */
    public static final class QueuedTask implements Runnable {
        public Runnable task;

        @Override
        public final void run() {
            // The hand-off below runs whether task returns normally or throws.
            try {
                task.run();
            } finally {
                NamedThreadPoolExecutor threadLocalPool = pool;
                synchronized (MediaThreadPool.class) {
                    runningTasks.remove(this);
                    // Takes only the first waiting task; the break right after removing it stops
                    // the loop before the iterator moves on over the changed deque.
                    if (readyTasks.size() > 0) {
                        for (Runnable task : readyTasks) {
                            readyTasks.remove(task);
                            runningTasks.add(task);
                            pool.execute(task);
                            break;
                        }
                    }
                }
            }
        }
    }
}

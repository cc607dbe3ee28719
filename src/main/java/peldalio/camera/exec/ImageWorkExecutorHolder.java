/*
 * Shares one single-thread executor for image work. With one thread and a queue that holds one
 * task, at most one task runs and one waits.
 */
package peldalio.camera.exec;

import app.thread.NamedThreadPoolExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

/**
 * 复用图片任务线程池
 */
public final class ImageWorkExecutorHolder {

    /**
     * Core and maximum size are both 1; when the thread is busy and the one queue slot is full,
     * the task goes to DiscardRejectHandler.
     */
    public static final NamedThreadPoolExecutor executor = new NamedThreadPoolExecutor(1, 1, 5000L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(1), DiscardRejectHandler.instance,
            "\u200bcom.torveria.poizoncamera.fen95.utils.ImageWorkExecutorHelper");

    /**
     * 队列已满时直接丢弃任务
     */
    public static final class DiscardRejectHandler implements RejectedExecutionHandler {

        /**
         * One shared handler instance, created when the class loads.
         */
        public static final DiscardRejectHandler instance;

        static {
            instance = new DiscardRejectHandler();
        }

        /**
         * Does nothing: a rejected task is dropped without running and without an exception.
         */
        @Override
        public void rejectedExecution(@Nullable Runnable r, @Nullable ThreadPoolExecutor executor) {
        }
    }
}

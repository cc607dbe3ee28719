/*
 * Creates NamedThread instances for singleExecutor, named Achilles-Single-Thread- #1, #2 and so
 * on, each with a fixed tag string.
 */
package safecenter;

import app.thread.NamedThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 单线程池的线程工厂
 */
public final class SingleThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement keeps numbers distinct across concurrent calls; the first thread gets #1.
     */
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    @Override
    public final Thread newThread(Runnable runnable) {
        return new NamedThread(
                runnable,
                "Achilles-Single-Thread- #" + threadNumber.getAndIncrement(),
                "\u200bcom.torveria.duapp.libs.achilles.SafeCenterUtils$1"
        );
    }
}

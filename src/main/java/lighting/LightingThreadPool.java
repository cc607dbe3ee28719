/*
 * Builds the executor for lighting tasks, sizing core and maximum threads from the processor count
 * and holding waiting work in a priority queue.
 */
package lighting;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import kotlin.ranges.RangesKt;

import app.thread.NamedThreadPoolExecutor;

public final class LightingThreadPool {
    public final ExecutorService executor;

    public LightingThreadPool() {
        int availableProcessors = Runtime.getRuntime().availableProcessors() - 1;
        int maxProcessors = Runtime.getRuntime().availableProcessors() * 2 + 1;
        // Core size is processors minus one, capped at 8 and floored at 4; maximum is twice the
        // processors plus one, never below core. With 8 processors: core 7, max 17; with 2: core
        // 4, max 5.
        int coreCount4AtLeast = RangesKt.coerceAtLeast((int) 4, RangesKt.coerceAtMost(availableProcessors, 8));
        int maxCount = RangesKt.coerceAtLeast(coreCount4AtLeast, maxProcessors);
        ThreadFactory threadFactory = new LightingThreadFactory();
        BlockingQueue<Runnable> queue = new PriorityBlockingQueue<Runnable>(128);

        NamedThreadPoolExecutor executor = new NamedThreadPoolExecutor(coreCount4AtLeast,
                maxCount,
                30L,
                TimeUnit.SECONDS,
                queue,
                threadFactory,
                "\u200bcom.torveria.duapp.libs.lighting.LightingThreadPool");

        // Core threads also end after 30 idle seconds, so an idle pool can shrink to zero threads.
        executor.allowCoreThreadTimeOut(true);
        this.executor = executor;
    }
}

package app.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/** A single-thread executor whose thread carries the given name; tasks run one after another. */
public final class NamedExecutor extends NamedThreadPoolExecutor {

    public NamedExecutor(ThreadFactory threadFactory, String name) {
        super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory, name);
    }
}

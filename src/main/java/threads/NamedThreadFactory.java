package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes its threads through factory and names them name-1, name-2, ... so they show in traces.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory factory;
    public final String name;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(ThreadFactory factory, String name) {
        this.factory = factory;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = factory.newThread(runnable);
        thread.setName(name + "-" + count.incrementAndGet());
        return thread;
    }
}

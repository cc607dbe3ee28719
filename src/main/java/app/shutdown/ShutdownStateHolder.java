/*
 * Reports shutdown unless the running flag is set and the cancelled flag is clear, so a new holder
 * reports shut down because both AtomicBooleans start false.
 */
package app.shutdown;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import app.utils2.GuardedRunnable;

/**
 * 仅当 running 为 true 且 cancelled 为 false 时视为未停止
 */
public final class ShutdownStateHolder implements Shutdownable {

    public final GuardedRunnable state;

    public ShutdownStateHolder() {
        new ConcurrentHashMap<>();
        GuardedRunnable runnable = new GuardedRunnable();
        runnable.running = new AtomicBoolean();
        runnable.cancelled = new AtomicBoolean();
        (runnable.lock = new ReentrantLock()).newCondition();
        state = runnable;
    }

    @Override
    public final boolean isShutdown() {
        GuardedRunnable runnable = state;

        return !(runnable.running.get() && !runnable.cancelled.get());
    }
}

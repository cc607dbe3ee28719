package app.utils2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/** The run state that ShutdownStateHolder reads: running and cancelled flags and their lock. */
public final class GuardedRunnable {
    public AtomicBoolean running;
    public AtomicBoolean cancelled;
    public ReentrantLock lock;
}

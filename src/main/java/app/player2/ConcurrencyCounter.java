/*
 * Process-wide singleton with two shared counters, one for active work and one for pending work.
 * release always lowers the active counter, and lowers the pending counter only when the caller
 * says the slot was pending. Neither counter is ever taken below zero.
 */
package app.player2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * ══════════════════════════════════════════════════════════════════════════════
 * 全局并发计数器
 * ══════════════════════════════════════════════════════════════════════════════
 * <p>
 * 全局共享的两个原子计数器。
 */
public final class ConcurrencyCounter {

    /**
     * Callers reach the same two counters through this instance.
     */
    public static final ConcurrencyCounter INSTANCE = new ConcurrencyCounter();

    public final AtomicInteger activeCount = new AtomicInteger(0);
    public final AtomicInteger pendingCount = new AtomicInteger(0);

    /**
     * 释放时递减计数器，计数器为 0 时不再递减。
     */
    public void release(boolean wasPending) {
        decrementIfPositive(activeCount);
        if (wasPending) {
            decrementIfPositive(pendingCount);
        }
    }

    /**
     * Compare-and-set loop: if another thread changes the value between get and compareAndSet, the
     * loop re-reads and tries again. A value of 0 or less is returned untouched, so an extra
     * release at 0 leaves it at 0.
     */
    private static void decrementIfPositive(AtomicInteger counter) {
        int current;
        do {
            current = counter.get();
            if (current <= 0) {
                return;
            }
        } while (!counter.compareAndSet(current, current - 1));
    }
}

/*
 * Runnable base whose run calls execute and discards any Throwable it throws, so nothing
 * propagates to the caller.
 */
package com.torveria.duapp.modules.rn.modules.bridge;

public abstract class SafeRunnable implements Runnable {
    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable ignored) {
        }
    }
}

/*
 * Runs the wrapped task if it is non-null and discards any Throwable it throws, so the failure
 * never reaches the executor.
 */
package com.torveria.duapp.libs.okhttp;

public final class SafeRunnable implements Runnable {
    public final Runnable task;

    public SafeRunnable(final Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task != null) {
            try {
                task.run();
            } catch (Throwable e) {
                // ignore
            }
        }
    }
}

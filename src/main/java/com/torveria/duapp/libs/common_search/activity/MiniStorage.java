package com.torveria.duapp.libs.common_search.activity;

/**
 * Fills a Runnable slot where no action should happen.
 */
public final class MiniStorage implements Runnable {
    // Intentionally does nothing.
    @Override // java.lang.Runnable
    public final void run() {
    }
}

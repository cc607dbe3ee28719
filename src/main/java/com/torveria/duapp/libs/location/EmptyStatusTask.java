package com.torveria.duapp.libs.location;

/**
 * A new instance is posted to the main thread for every status update.
 */
public final class EmptyStatusTask implements Runnable {
    // Status updates of the location SDK are ignored
    @Override
    public final void run() {
    }
}

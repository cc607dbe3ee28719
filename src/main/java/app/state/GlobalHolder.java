/*
 * Holds one process-wide Logger2 reference; volatile makes a write visible to all threads, and it
 * may be null.
 */
package app.state;

import org.jetbrains.annotations.Nullable;

import logging.Logger2;

public final class GlobalHolder {
    @Nullable
    public static volatile Logger2 sharedInstance;
}

/*
 * Sends messages to the "robust" log tag: errors at wtf level, info at error level.
 */
package app.patch;

import app.log2.AppLogger;

import org.jetbrains.annotations.Nullable;

public final class RobustPatchLogger {
    public final void reportError(@Nullable String message) {
        AppLogger.tag("robust").wtf(message, null);
    }

    public final void reportInfo(@Nullable String message) {
        AppLogger.tag("robust").error(message);
    }
}

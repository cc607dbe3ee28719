package app.logtree;

import app.log2.AppLogger;
import app.log2.LogDispatcher;

/**
 * Static logging entry points that go through {@link AppLogger}'s dispatcher.
 */
public final class LogTree {
    private LogTree() {
    }

    public static void debug(String message, Object... args) {
        AppLogger.logger.debug(message, args);
    }

    /** The tag applies to the next message logged on this thread. */
    public static LogDispatcher tag(String tag) {
        return AppLogger.tag(tag);
    }

    /** A writer that the log config can carry: it gets every entry at or above its level. */
    public abstract static class Tree {
        public abstract void log(int priority, String tag, String message, Throwable t);
    }
}

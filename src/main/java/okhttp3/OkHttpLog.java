package okhttp3;

/**
 * Log sink of the network layer: messages go to the Logger that the app sets
 * (OkHttpLogger.init sets OkHttpLogAdapter); without one they are dropped. Levels are
 * android.util.Log's.
 */
public final class OkHttpLog {
    public interface Logger {
        void log(int level, String message, Throwable throwable);
    }

    private static volatile Logger logger;

    private OkHttpLog() {
    }

    public static void setLogger(Logger logger) {
        OkHttpLog.logger = logger;
    }

    public static void log(int level, String message, Throwable throwable) {
        Logger current = logger;
        if (current != null) {
            current.log(level, message, throwable);
        }
    }
}

package priority;

/**
 * Thread-priority helper's hooks: where it reports its failures and messages.
 */
public final class DuPriority {
    /** Receives the helper's errors and log lines (DuPriorityLogger). */
    public interface LogSink {
        void logError(Throwable data);

        void log(String msg);
    }

    private DuPriority() {
    }
}

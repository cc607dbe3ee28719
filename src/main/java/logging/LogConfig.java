package logging;

/** The IM core's log settings: where its lines go, and an optional debug printer. */
public final class LogConfig {
    private LogConfig() {
    }

    public static LogSink sink = new LogSink();
    public static LogSink logger = sink;
    /** Set by the customer-service module in debug builds; the core only holds it. */
    public static Object debugPrinter;
}

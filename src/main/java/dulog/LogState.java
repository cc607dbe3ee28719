package dulog;

/**
 * Whether the app's logger is set up (its printers in place); set once by the launch init.
 */
public final class LogState {
    public static volatile boolean initialized;

    private LogState() {
    }
}

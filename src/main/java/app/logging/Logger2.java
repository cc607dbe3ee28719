package app.logging;

import java.util.HashMap;

public final class Logger2 {
    /** @noinspection CanBeFinal*/
    public static LogBackend sink;

    static {
        // Creates the shared SelriBexBackend at most once under its class lock, then makes sink
        // point at it.
        synchronized (SelriBexBackend.class) {
            if (SelriBexBackend.instance == null) {
                SelriBexBackend.instance = new SelriBexBackend();
            }
        }
        sink = SelriBexBackend.instance;
    }

    /**
     * Backend contract used by LogForwarder: structured logs, plain info lines and errors.
     */
    public static abstract class LogBackend{
        public abstract void log(String logId, HashMap extraData);
        public abstract void info(String text);
        public abstract void recordError(Exception e);
    }
}

package log.callback;

import java.util.HashMap;

import app.logging.LogForwarder;

/**
 * Reports the mobile auth logs to the registered callback, which by default forwards them to the
 * app's log backend (app.logging.Logger2.sink).
 */
public final class LogReporter {
    public static LogCallback callback = new LogForwarder();

    private LogReporter() {
    }

    public static void log(String logId, HashMap extraData) {
        LogCallback current = callback;
        if (current != null) {
            current.onLog(logId, extraData);
        }
    }
}

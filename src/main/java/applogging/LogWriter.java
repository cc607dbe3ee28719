package applogging;

import app.log2.AppLogger;

/** Writes one error line under a tag through {@link AppLogger}. */
public final class LogWriter {
    private LogWriter() {
    }

    public static void log(String tag, String message) {
        AppLogger.tag(tag).error(message);
    }
}

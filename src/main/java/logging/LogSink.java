package logging;

import app.log2.AppLogger;

/** Where the IM core writes its log lines: the app log, under the line's tag. */
public class LogSink {
    public void log(String tag, String message) {
        AppLogger.tag(tag).info(message);
    }

    public void log(String message) {
        AppLogger.info(message);
    }

    public void i(String tag, String message) {
        log(tag, message);
    }
}

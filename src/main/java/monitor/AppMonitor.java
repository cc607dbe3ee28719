package monitor;

import android.util.Log;

/**
 * The app monitor's entry point for errors that background work throws (DuThreadPool reports a
 * task's uncaught throwable here).
 */
public final class AppMonitor {
    public static Logger logger = new Logger();

    /** Writes each reported error to the log under its tag. */
    public static class Logger {
        public void error(String tag, Throwable throwable) {
            Log.e(tag, String.valueOf(throwable), throwable);
        }
    }
}

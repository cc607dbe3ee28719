package app.init;

import com.alibaba.android.arouter.facade.template.ILogger;

import app.log2.AppLogger;

/**
 * Sends ARouter's log lines to the app log under ARouter's tag.
 */
public final class ARouterLogger implements ILogger {
    private boolean showLog;
    private boolean showStackTrace;

    @Override
    public void showLog(boolean showLog) {
        this.showLog = showLog;
    }

    @Override
    public void showStackTrace(boolean showStackTrace) {
        this.showStackTrace = showStackTrace;
    }

    @Override
    public void debug(String tag, String message) {
        if (showLog) {
            AppLogger.tag(tagOf(tag)).debug(message);
        }
    }

    @Override
    public void info(String tag, String message) {
        if (showLog) {
            AppLogger.tag(tagOf(tag)).info(message);
        }
    }

    @Override
    public void warning(String tag, String message) {
        if (showLog) {
            AppLogger.tag(tagOf(tag)).warn(message);
        }
    }

    // Errors are written whether or not the log is shown.
    @Override
    public void error(String tag, String message) {
        AppLogger.tag(tagOf(tag)).error(message);
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        if (showStackTrace) {
            AppLogger.tag(tagOf(tag)).errorWithThrowable(message, throwable);
        } else {
            AppLogger.tag(tagOf(tag)).error(message + " " + throwable);
        }
    }

    @Override
    public void monitor(String message) {
        if (showLog) {
            AppLogger.tag(defaultTag).info(message);
        }
    }

    @Override
    public boolean isMonitorMode() {
        return false;
    }

    @Override
    public String getDefaultTag() {
        return defaultTag;
    }

    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? defaultTag : tag;
    }
}

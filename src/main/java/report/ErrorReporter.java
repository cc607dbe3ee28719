package report;

import android.content.Context;

import app.log2.AppLogger;

/**
 * Reports an error that was caught and handled: the event name, a message and the throwable go to
 * the app log under the reporter's tag.
 */
public final class ErrorReporter {
    public static final ErrorReporter DEFAULT = new ErrorReporter(null);

    public final String tag;

    public ErrorReporter(String tag) {
        this.tag = tag;
    }

    public static ErrorReporter getInstance(Context context) {
        return DEFAULT;
    }

    public ErrorReporter withTag(String tag) {
        return new ErrorReporter(tag);
    }

    public void report(String event, String message, Throwable throwable) {
        AppLogger.tag(tag).errorWithThrowable(event + ": " + message, throwable);
    }
}

/*
 * Sends each error to two places: a debug log under the "APMSDK" tag and a BI report keyed by a
 * caller-chosen tag. The shorter methods all end in reportWithTag, filling in the tag "apmSdk"
 * and, for unexpected exceptions, a fixed message.
 */
package app.apm;

import app.log2.AppLogger;
import app.log2.LogDispatcher;
import app.report2.BiReporter;

public final class ApmErrors {
    public static void reportWithTag(String biTag, String message, Throwable th) {
        LogDispatcher debugLogger = AppLogger.tag("APMSDK");
        debugLogger.debug(message, th);

        // The category string is fixed, so every report from this class is filed the same way
        // whatever biTag says.
        BiReporter.reportCatch(biTag, "global_unexpect_exception", th);
    }

    public static void reportException(String msg, Throwable e) {
        reportWithTag("apmSdk", msg, e);
    }

    /** The two-argument form callers use for {@link #reportException}. */
    public static void report(String msg, Throwable e) {
        reportException(msg, e);
    }

    /** The three-argument form callers use for {@link #reportWithTag}. */
    public static void report(String biTag, String message, Throwable th) {
        reportWithTag(biTag, message, th);
    }

    public static void reportUnexpectedException(Throwable throwable) {
        reportException("un expected exception happen ", throwable);
    }
}

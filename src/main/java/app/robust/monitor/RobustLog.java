/*
 * Routes patch-framework log lines two ways. When SafeLogClient reports debug, they are printed to
 * standard output with a "robustplus - " prefix; they are also forwarded to logListener when one
 * is set. log and logError report as info, while logMessage and logThrowable report as error. log
 * drops a null message, and logSafeProcess swaps null for a marker and adds a prefix.
 */
package app.robust.monitor;

import app.patch.RobustPatchLogger;

import com.torveria.duapp.libs.robustplus.core.track.SafeLogClient;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class RobustLog {
    public static RobustPatchLogger logListener;

    public static void log(String msg) {
        if (msg == null) {
            return;
        }
        if (SafeLogClient.getInstance().isDebug()) {
            System.out.println("robustplus - " + msg);
        }
        // logListener is read once into a local, so the null check and the call use the same
        // object even if the field is reassigned in between.
        RobustPatchLogger robustPatchLogger = logListener;
        if (robustPatchLogger != null) {
            robustPatchLogger.reportInfo(msg);
        }
    }

    public static void logSafeProcess(String msg) {
        if (msg == null) {
            msg = "null msg";
        }
        log("safe process-- " + msg);
    }

    public static void logMessage(String msg) {
        if (SafeLogClient.getInstance().isDebug()) {
            System.out.println("robustplus - " + msg);
        }
        RobustPatchLogger robustPatchLogger = logListener;
        if (robustPatchLogger != null) {
            robustPatchLogger.reportError(msg);
        }
    }

    public static void logThrowable(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        // The whole stack trace is rendered into one string and reported as a single error entry.
        throwable.printStackTrace(new PrintWriter(stringWriter));
        logMessage(stringWriter.toString());
    }

    public static void logError(String msg) {
        if (SafeLogClient.getInstance().isDebug()) {
            System.out.println("robustplus - " + msg);
        }
        RobustPatchLogger robustPatchLogger = logListener;
        if (robustPatchLogger != null) {
            robustPatchLogger.reportInfo(msg);
        }
    }
}

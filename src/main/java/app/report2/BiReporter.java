package app.report2;

import android.util.Log;

import app.log2.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports monitoring events and caught errors as flat string maps. Each report goes to the app
 * log under the "BiReporter" tag (an error report at ERROR, a plain event at INFO), one line of
 * "key=value" pairs, so that uploaded logs carry them.
 */
public final class BiReporter {
    private static final String TAG = "BiReporter";

    private BiReporter() {
    }

    /** Sends one event; its "bi_id" (or other keys) say what it is. */
    /**
     * Once-only "already sent" flags of the CPU and memory monitor tasks (set by the task after its
     * failure event went out).
     */
    public static boolean enabled;

    public static boolean debugEnabled;

    public static void send(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        AppLogger.tag(TAG).info(String.valueOf(params));
    }

    /** An error in a module: the section and name say where, message and throwable what. */
    public static void reportError(Throwable throwable, String section, String name, String message) {
        HashMap<String, String> params = new HashMap<>();
        params.put("section", section == null ? "" : section);
        params.put("name", name == null ? "" : name);
        params.put("message", message == null ? "" : message);
        if (throwable != null) {
            params.put("exception", throwable.toString());
            params.put("stack", Log.getStackTraceString(throwable));
        }
        AppLogger.tag(TAG).error(String.valueOf(params));
    }

    public static void report(Throwable throwable, String section, String name, String message) {
        reportError(throwable, section, name, message);
    }

    /** A caught throwable; its own text is the message. */
    public static void reportCatch(String section, String name, Throwable throwable) {
        reportError(throwable, section, name, throwable == null ? null : throwable.getMessage());
    }

    public static void error(String section, String message, Throwable throwable) {
        reportError(throwable, section, message, throwable == null ? null : throwable.getMessage());
    }

    public static void reportThrowable(String name, Throwable throwable) {
        reportCatch("apmSdk", name, throwable);
    }

    public static void reportException(String name, Throwable throwable) {
        reportCatch("apmSdk", name, throwable);
    }

    /** A plain event with one extra key and value. */
    public static void reportMessage(String message, String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("message", message);
        params.put(key, value);
        send(params);
    }
}

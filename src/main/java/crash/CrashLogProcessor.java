/*
 * Turns crash tombstone files into key/value reports for a TombstoneCallback. Each handler first
 * clears the cached crash log through CrashUtils.clearCrashInfo, then parses the crash file and
 * its logcat file with TombstoneParser into a map. It shortens the stack entry of that map
 * according to the CrashLogState limits, then passes the map to the matching callback method. Both
 * handlers hold the class lock, so reports are processed one at a time.
 */
package crash;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Pattern;

import app.crash2.CrashLogState;
import xcrash.TombstoneParser;

public final class CrashLogProcessor {
    public static boolean compressEnabled;

    /**
     * Shortens a long stack trace to its first and last lines, each cut to the allowed line length.
     */
    public static void compressStack(HashMap keyValues, CrashLogState state) {
        String str = "java stacktrace";
        // Holds the map key to shorten, not a limit: "stack" when the crash type is anr, otherwise
        // "java stacktrace".
        String lineLimit = "anr".equals(keyValues.get("Crash type")) ? "stack" : str;
        // Nothing changes unless state is present with uploaded set. After that, retryCount serves
        // as the line budget and lastIndex as the per-line character cap, with floors of 5 and 50.
        if (state != null && state.uploaded) {
            int maxLines = state.retryCount;
            if (maxLines >= 5) {
                int maxLineLength = state.lastIndex;
                if (maxLineLength >= 50) {
                    String stackTrace = (String) keyValues.get(lineLimit);
                    // Only text longer than maxLines * maxLineLength characters is touched; with 5
                    // and 50 that means 251 characters or more. A missing key leaves the map as it
                    // is.
                    if (stackTrace != null && stackTrace.length() > maxLines * maxLineLength) {
                        try {
                            String[] lines = stackTrace.split("\n");
                            // Rounds up, so a budget of 5 keeps 3 lines at each end.
                            int half = (int) Math.ceil(maxLines / 2.0);
                            StringBuilder builder = new StringBuilder();
                            String lineSeparator = "";
                            if (lines.length > maxLines) {
                                for (int i = 0; i < lines.length && i < half; i++) {
                                    String line = lines[i];
                                    if (line.length() > maxLineLength) {
                                        line = line.substring(0, maxLineLength);
                                    }
                                    builder.append(lineSeparator).append(line);
                                    lineSeparator = "\n";
                                }
                                // By now half is at least 3 and the first loop has run, so
                                // lineSeparator is already a newline. The appended number is the
                                // count of dropped middle lines.
                                builder.append(lineSeparator).append("\tat dewu.placeholder.removeline").append(lines.length - (half * 2));
                                for (int i = lines.length - half; i < lines.length; i++) {
                                    String line = lines[i];
                                    if (line.length() > maxLineLength) {
                                        line = line.substring(0, maxLineLength);
                                    }
                                    builder.append(lineSeparator).append(line);
                                    lineSeparator = "\n";
                                }
                            } else {
                                // Within the line budget, lines are only truncated and none are
                                // removed.
                                for (int i = 0; i < lines.length; i++) {
                                    String line = lines[i];
                                    if (line.length() > maxLineLength) {
                                        line = line.substring(0, maxLineLength);
                                    }
                                    builder.append(lineSeparator).append(line);
                                    lineSeparator = "\n";
                                }
                            }
                            // Replaces the text under the same key and flags the map with
                            // javaStackCompressed=yes, for ANR stacks as well.
                            keyValues.put(lineLimit, builder.toString());
                            keyValues.put("javaStackCompressed", "yes");
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * The synchronized method and the inner block take the same class lock; the lock is reentrant,
     * so this does not deadlock. Type 0 deletes the cached log file but leaves the MMKV hook entry
     * alone. With a null callback only the clearing happens, and parse exceptions propagate to the
     * caller.
     */
    public static synchronized void handleJavaCrash(TombstoneCallback callback, String fileName, String logcatimportant, CrashLogState state) throws Exception {
        synchronized (CrashLogProcessor.class) {
            CrashUtils.clearCrashInfo(0);
            if (callback != null) {
                // Copies the parse result into a fresh HashMap, so compressStack writes into this
                // copy.
                HashMap crashInfo = new HashMap<>(TombstoneParser.parse(fileName, logcatimportant));
                compressStack(crashInfo, state);
                callback.onJavaCrashReport(crashInfo);
            }
        }
    }

    /**
     * Same steps as handleJavaCrash, except that type 2 also blanks the stored crash_dy_hook_info
     * value and the report goes to onNativeCrashReport.
     */
    public static synchronized void handleNativeCrash(TombstoneCallback callback, String fileName, String logcatimportant, CrashLogState state) throws Exception {
        synchronized (CrashLogProcessor.class) {
            CrashUtils.clearCrashInfo(2);
            if (callback != null) {
                HashMap crashInfo = new HashMap<>(TombstoneParser.parse(fileName, logcatimportant));
                compressStack(crashInfo, state);
                callback.onNativeCrashReport(crashInfo);
            }
        }
    }
}

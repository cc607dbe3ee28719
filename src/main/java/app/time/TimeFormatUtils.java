/*
 * Formats a millisecond duration into hour, minute and second parts, and uses the hour part only
 * once the duration reaches a full hour.
 */
package app.time;

import java.util.Formatter;
import java.util.Locale;

public final class TimeFormatUtils {

    public static String formatDuration(long msTime) {
        // Only durations within (0, 24h) are formatted
        if (msTime <= 0 || msTime >= 86400000L) {
            return "00:00";
        }
        // Example: 3,725,000 ms gives hour 1, minute 2, second 5.
        long second = msTime / 1000 % 60;
        long minute = msTime / 1000 / 60 % 60;
        long hour = msTime / 1000 / 3600;
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        if (hour > 0) {
            return mFormatter.format("", hour, minute, second).toString();
        } else {
            return mFormatter.format("", minute, second).toString();
        }
    }
}

package app.log3;

import java.text.DateFormat;
import java.util.Date;

/**
 * Lays out one line of the file log: time, level letter, thread, tag and message, split by "|".
 */
public class LineFormat {
    private static final String LEVELS = "??VDIWEA";

    public String format(DateFormat dateFormat, Date date, int priority, String tag, String message) {
        char level = priority >= 0 && priority < LEVELS.length() ? LEVELS.charAt(priority) : 'A';
        return dateFormat.format(date) + "|" + level + "|" + Thread.currentThread().getName()
                + "|" + (tag == null ? "" : tag) + "|" + message;
    }
}

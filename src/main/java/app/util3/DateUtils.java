/*
 * Day-level date helpers using the pattern yyyy-MM-dd in the default time zone.
 */
package app.util3;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static long getStartOfDayMillis() {
        long start = 0;
        long nowTime = System.currentTimeMillis();
        try {
            // Formatting to a date string and parsing it back drops the time of day, giving local
            // midnight; if parsing fails, the method returns 0.
            start = dayFormat.parse(dayFormat.format(new Date(nowTime))).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return start;
    }

    public static String formatDay(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millis);
        return sdf.format(date);
    }
}

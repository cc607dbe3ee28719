/*
 * Exposes a format version of 0, set in a static block that also builds a date formatter and a
 * calendar.
 */
package app.device;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateConstants {

    public static final int FORMAT_VERSION;

    static {
        FORMAT_VERSION = 0;
        new SimpleDateFormat("yyyy.MM.dd");
        Calendar.getInstance();
    }

}

/*
 * Parses "yyyy-MM-dd" text into a Calendar, and renders a millisecond duration as zero-padded
 * clock text. The duration text adds an hours part, and then a day part, only when they are
 * nonzero.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

import app.log2.AppLogger;

import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;

import org.jetbrains.annotations.NotNull;

public final class DateTimeUtils {
    public static Calendar parseCalendar(String str) {
        Calendar calendar = null;
        try {
            // The date is parsed in the default locale. Any exception, including unparseable text,
            // is logged and yields null.
            Date dateParse = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(str);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(dateParse);
            return calendar2;
        } catch (Exception e) {
            Exception exc = e;
            AppLogger.errorWithThrowable("getCalendar exception: " + exc.getMessage(), exc);
            return calendar;
        }
    }

    /**
     * Builds mm:ss, HH:mm:ss, or days followed by a string resource and HH:mm:ss, depending on the
     * largest nonzero unit.
     */
    @NotNull
    public static String formatDuration(long millis) {
        // Zero and negative durations both show as "00:00".
        if (millis <= 0) {
            return "00:00";
        }
        // Integer division drops leftover milliseconds, so 1999 ms counts as one second.
        long totalSeconds = millis / 1000;
        long totalMinutes = totalSeconds / 60;
        long totalHours = totalMinutes / 60;
        long days = totalHours / 24;
        long hours = totalHours % 24;
        long minutes = totalMinutes % 60;
        long seconds = totalSeconds % 60;
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        // Examples: 65000 ms gives "01:05". 3725000 ms is 3725 s, 62 min and 1 h, giving
        // "01:02:05". 90061000 ms gives days 1, hours 1, minutes 1, seconds 1, so "1" is followed
        // by the resource text and "01:01:01".
        return days > 0 ? formatter.format("%d" + ResourceExtensionsKt.getStringRes(2131756255) + "%02d:%02d:%02d", Long.valueOf(days), Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)).toString() : hours > 0 ? formatter.format("%02d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)).toString() : formatter.format("%02d:%02d", Long.valueOf(minutes), Long.valueOf(seconds)).toString();
    }
}

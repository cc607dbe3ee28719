/*
 * Formats epoch milliseconds as a time of day for display.
 */
package com.torveria.duapp.libs.duimageloaderview.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class TimeFormatter {
    @NotNull
    public static String formatTime(long timeMillis) {
        String str;
        try {
            // Uses the default time zone and locale and drops the date part, for example
            // 14:05:09:007.
            str = new SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault()).format(new Date(timeMillis));
        } catch (Exception e) {
            str = "";
        }
        return str;
    }
}

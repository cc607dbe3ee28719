package com.torveria.duapp.common.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import android.text.TextUtils;

import java.util.regex.Pattern;

public final class StringUtils {
    /**
     * Recolors text from a color string and turns off the underline. Color.parseColor throws on a
     * string it cannot parse.
     */
    public static class NoUnderlineSpan extends UnderlineSpan {

        String color;

        public NoUnderlineSpan(String color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor(color));
            ds.setUnderlineText(false);

        }
    }

    /**
     * Keeps up to two decimals and drops trailing zeros, using CHINA symbols so the separator is a
     * dot: 1.50 gives "1.5", 2.0 gives "2".
     */
    public static String formatDecimal(double d) {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.CHINA);
        return new DecimalFormat("0.##", decimalFormatSymbols).format(d);
    }

    /**
     * A number with at most two decimals, trailing zeros dropped (formatDecimal): 25.0 gives "25".
     */
    public static String formatNumber(double value) {
        return formatDecimal(value);
    }

    /**
     * An amount in yuan, at most two decimals with trailing zeros dropped (formatDecimal).
     */
    public static String formatAmount(double amount) {
        return formatDecimal(amount);
    }

    /**
     * An amount in cents shown in yuan: 12345 gives "123.45", 100 gives "1".
     */
    public static String formatAmount(long cents) {
        return formatAmount(((double) cents) / 100.0d);
    }

    /**
     * A price in yuan, at most two decimals with trailing zeros dropped.
     */
    public static String formatPrice(double price) {
        return formatDecimal(price);
    }

    /**
     * Rounds toward negative infinity at two decimals, with no grouping and default-locale
     * symbols: 1.239 gives "1.23", -1.231 gives "-1.24".
     */
    public static String formatFloor(double d) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setGroupingSize(0);
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            return decimalFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Example: 12345 gives "123.45".
     */
    public static String formatCents(long cents) {
        return formatFloor(((double) cents) / 100.0d);
    }

    /**
     * Divides exactly, then rounds half-up to two places: 12345 gives "123.45", 150 gives "1.5".
     */
    public static String formatCentsHalfUp(long cents) {
        try {
            return new DecimalFormat("0.##").format(new BigDecimal(cents).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The empty string matches, and only ASCII 0-9 count. A null argument throws.
     */
    public static boolean isDigits(String str) {
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    /** Non-empty and ASCII 0-9 only (a number that parses as a Long when short enough). */
    public static boolean isNumeric(String str) {
        return !TextUtils.isEmpty(str) && isDigits(str);
    }
}

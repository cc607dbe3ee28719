package com.torveria.duapp.modules.financialstagesdk.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import java.text.DecimalFormat;

public final class FsStringUtils {

    /**
     * Extends UnderlineSpan but turns the underline off and only applies the given color.
     */
    public static class NoUnderlineSpan extends UnderlineSpan {
        String color;

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // The color string is parsed at draw time; an unparseable value throws
            // IllegalArgumentException while drawing.
            textPaint.setColor(Color.parseColor(this.color));
            textPaint.setUnderlineText(false);
        }

        public NoUnderlineSpan(String str) {
            this.color = str;
        }
    }

    /** Formats an amount given in cents. */
    public static String formatMoney(long j) {
        // For example 123456 gives "1,234.56" and 5 gives "0.05"; separators follow the default
        // locale.
        return new DecimalFormat(",##0.00").format(java.math.BigDecimal.valueOf(j).movePointLeft(2));
    }

    /** The models hold most amounts in cents as Int; formatted the same way. */
    public static String formatMoney(int j) {
        return formatMoney((long) j);
    }

    /** An amount in cents as plain yuan for an input field: 123456 gives "1234.56". */
    public static String formatAmount(Long cents) {
        return cents == null ? null : java.math.BigDecimal.valueOf(cents).movePointLeft(2).toPlainString();
    }
}

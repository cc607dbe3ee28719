/*
 * Formats an amount held in hundredths as a two-decimal string: 12345 gives "123.45" and 5 gives
 * "0.05". Zero and negative amounts give "0.00", and any formatting exception gives "".
 */
package com.torveria.duapp.modules.pay.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class MoneyFormatter {
    @NotNull
    public static String format2(long j) {
        if (j <= 0) {
            return "0.00";
        }
        try {
            // Locale.CHINA symbols keep "." as the decimal separator whatever the device locale
            // is.
            return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.CHINA)).format(new BigDecimal(j).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

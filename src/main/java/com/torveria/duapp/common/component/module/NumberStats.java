/*
 * Static helpers for timing numbers: formatting nanoseconds as milliseconds, and computing a
 * population standard deviation.
 */
package com.torveria.duapp.common.component.module;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NumberStats {
    public static void formatNanos(long nano) {
        // The formatter is created on first use, keeping at most two decimals and rounding half
        // up, and is reused afterwards.
        if (formatter == null) {
            DecimalFormat format = new DecimalFormat("0.##");
            format.setRoundingMode(RoundingMode.HALF_UP);
            formatter = format;
        }

        formatter.format(1.0D * (double) nano / 1000000.0D);
    }

    public static double standardDeviation(@NotNull double[] samples) {
        if (samples.length == 0) {
            // Empty input returns 0 instead of dividing by zero.
            return 0.0D;
        }
        double sum = 0.0D;
        for (double element : samples) {
            sum += element;
        }

        int count = samples.length;
        double ave = sum / (double) count;
        double sqsum = 0.0D;
        for (double sample : samples) {
            sqsum += Math.pow(sample - ave, 2.0D);
        }

        // Divides by the sample count rather than count minus one, giving the population
        // deviation; e.g. {2, 4} has mean 3 and gives sqrt((1+1)/2) = 1.
        return Math.sqrt(sqsum / (double) count);
    }

    @Nullable
    public static DecimalFormat formatter;
}

/*
 * Formats a remaining time in milliseconds as a countdown string. It chooses between a whole-day
 * count, an hours-and-minutes form with localized unit strings, and a zero-padded HH:MM:SS clock,
 * based on the hour thresholds in an optional ChannelTimeThreshold.
 */
package com.torveria.duapp.modules.du_mall_common.product;

import app.display.ScreenUtils;

import com.torveria.duapp.modules.du_mall_common.R;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DurationUtils {
    public static final int DEFAULT_VALUE;

    public static final class DurationFormatter {
        @NotNull
        public static String formatDuration(long j2, @Nullable ChannelTimeThreshold channelTimeThreshold) {
            // Zero or negative durations give an empty string.
            if (j2 <= 0L) {
                return "";
            }
            // i2 is the day cutoff in hours. It stays Integer.MAX_VALUE, which makes the day form
            // unreachable, unless timeThreshold is below dayTimeThreshold; with no thresholds
            // every positive duration takes the hours-and-minutes form.
            int i2 = Integer.MAX_VALUE;
            int dayTimeThreshold = channelTimeThreshold != null ? channelTimeThreshold.dayTimeThreshold : Integer.MAX_VALUE;
            int timeThreshold = channelTimeThreshold != null ? channelTimeThreshold.timeThreshold : -1;
            if (timeThreshold < dayTimeThreshold) {
                i2 = dayTimeThreshold;
            }
            StringBuilder sb = new StringBuilder();
            long j3 = 3600000;
            long hours = j2 / j3;
            long j4 = (j2 % j3) / 60000;
            long j5 = (j2 % 60000) / 1000;
            // i2 * j3 is a long product, so MAX_VALUE hours does not overflow. With day 24 and
            // time 1, 90,000,000 ms gives 1 day, 5,430,000 ms gives 1 hour 30 minutes, and 125,000
            // ms gives 00:02:05.
            if (j2 >= i2 * j3) {
                sb.append(j2 / 86400000);
                sb.append(ResourceExtensionsKt.getStringRes(R.string.mall_fixedPeriodSale_room_countdown_day));
            } else if (j2 < j3 * i2 && j2 >= j3 * timeThreshold) {
                sb.append(String.valueOf(hours));
                sb.append(ResourceExtensionsKt.getStringRes(R.string.mall_fixedPeriodSale_room_countdown_hour));
                sb.append(String.valueOf(j4));
                sb.append(ResourceExtensionsKt.getStringRes(R.string.mall_fixedPeriodSale_room_countdown_minute));
            } else {
                // Hours are total hours and are not taken modulo 24.
                if (hours < 10) {
                    sb.append("0");
                }
                sb.append(String.valueOf(hours));
                sb.append(":");
                if (j4 < 10) {
                    sb.append("0");
                }
                sb.append(String.valueOf(j4));
                sb.append(":");
                if (j5 < 10) {
                    sb.append("0");
                }
                sb.append(String.valueOf(j5));
            }
            return sb.toString();
        }
    }

    static {
        DEFAULT_VALUE = 0;
        ScreenUtils.dpToPx(130);
    }
}

/*
 * Formats prices and sold counts for display. Prices are divided by 100 and formatted as decimals.
 * Counts become short labels stepped by thousands or ten-thousands and joined to string resources.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import app.log2.AppLogger;
import app.text3.PopTextKt;

import com.torveria.duapp.common.utils.StringUtils;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SoldCountFormatter {

    @NotNull
    public static final SoldCountFormatter INSTANCE = new SoldCountFormatter();

    public static String formatPrice(SoldCountFormatter soldCountFormatter, Long price, int mask) {
        // Bit 2 of mask treats 0 like null, so both print "--"; otherwise 12345 is formatted from
        // 123.45.
        boolean hideZero = (mask & 2) != 0;
        return (price == null || (hideZero && price.longValue() == 0)) ? "--" : StringUtils.formatDecimal(price.longValue() / 100.0d);
    }

    /** The form pay's quick-pay views call: a null price shows "--". */
    public static String formatPrice(Long price) {
        return formatPrice(INSTANCE, price, 0);
    }

    public static boolean isSecondGreater(@Nullable Long first, @Nullable Long second) {
        // True only when both values are non-null and positive and second exceeds first; 0 and 100
        // give false because first is not positive.
        return first != null && second != null && first.longValue() > 0 && second.longValue() > 0 && second.longValue() > first.longValue();
    }

    @NotNull
    public static String buildSoldText(int soldCount, int vagueSoldNum) {
        // A vague count of 3 or more takes priority over soldCount and uses its own suffix
        // resource; below that, a soldCount under 3 shows nothing.
        if (vagueSoldNum >= 3) {
            return formatSoldNum(vagueSoldNum) + ResourceExtensionsKt.getStringRes(2131756410);
        }
        if (soldCount < 3) {
            return "";
        }
        return formatSoldNum(soldCount) + ResourceExtensionsKt.getStringRes(2131756411);
    }

    @NotNull
    public static String formatSoldNum(int count) {
        // Logs the count on every call, including calls made from buildSoldText and getSoldText.
        AppLogger.tag("vague_sold_num").info(ResourceExtensionsKt.getStringRes(2131756408) + "vague_sold_num:" + count);
        String str;
        if (count < 0) {
            str = "0";
        } else if (count < 1000) {
            str = String.valueOf(count);
        } else if (count < 10000) {
            // Rounds down to whole thousands, so 2500 passes 2000 and "+".
            str = PopTextKt.concatIntAndText((count / 1000) * 1000, "+");
        } else if (count < 100000) {
            // Example: 15600 gives 1 and 5, and the hundreds digit 6 rounds that up to 1.6; 19600
            // stays at 1.9; 20400 drops the decimal and shows 2.
            int tenThousands = count / 10000;
            int thousands = (count % 10000) / 1000;
            // round the first decimal up by the hundreds digit, but never past 9
            if (((count % 1000) / 100) < 5) {
                if (thousands == 0) {
                    return tenThousands + ResourceExtensionsKt.getStringRes(2131756253) + "+";
                }
                return tenThousands + "." + thousands + ResourceExtensionsKt.getStringRes(2131756253) + "+";
            }
            if (thousands != 9) {
                return tenThousands + "." + (thousands + 1) + ResourceExtensionsKt.getStringRes(2131756253) + "+";
            }
            return tenThousands + "." + thousands + ResourceExtensionsKt.getStringRes(2131756253) + "+";
        } else {
            // From 100000 upward only whole ten-thousands remain, so 123456 gives 12 followed by
            // the unit resource.
            str = (count / 10000) + ResourceExtensionsKt.getStringRes(2131756253) + "+";
        }
        return str;
    }

    @NotNull
    public static String getSoldText(int count, @Nullable String text) {
        // A non-null text is returned unchanged whatever the count; only a null text with a count
        // of 0 yields an empty string.
        return text == null ? count == 0 ? "" : formatSoldNum(count) + ResourceExtensionsKt.getStringRes(2131756409) : text;
    }
}

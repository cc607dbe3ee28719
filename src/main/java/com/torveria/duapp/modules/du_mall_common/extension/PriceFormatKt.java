package com.torveria.duapp.modules.du_mall_common.extension;

import com.torveria.duapp.common.utils.StringUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PriceFormatKt {
    /** Divides the value by 100 and formats it; a null value yields "--". */
    @NotNull
    public static final String formatPrice(@Nullable Long l) {
        if (l == null) {
            return "--";
        }
        // Dividing by 100.0 keeps the fraction, so 12345 becomes 123.45; integer division would
        // give 123.
        return StringUtils.formatDecimal(l.longValue() / 100.0d);
    }
}

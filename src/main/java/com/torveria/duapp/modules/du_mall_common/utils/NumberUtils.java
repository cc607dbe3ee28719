/*
 * Unboxes a nullable Integer or Long and returns 0 for null: intOrZero(null) is 0 and intOrZero(7)
 * is 7.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import org.jetbrains.annotations.Nullable;

public final class NumberUtils {
    public static final int intOrZero(@Nullable Integer $this$intOrZero) {
        return $this$intOrZero == null ? 0 : $this$intOrZero.intValue();
    }

    public static final long longOrZero(@Nullable Long $this$longOrZero) {
        return $this$longOrZero == null ? 0 : $this$longOrZero.longValue();
    }
}

/*
 * Sets a fixed long label on a shortcut builder and returns that builder for chaining.
 */
package com.torveria.duapp.libs.common_search.utils;

import android.content.pm.ShortcutInfo;

public final class ShortcutBuilderHelper {
    public static ShortcutInfo.Builder applyLongLabel(ShortcutInfo.Builder builder) {
        return builder.setLongLabel("示例充值中心");
    }
}

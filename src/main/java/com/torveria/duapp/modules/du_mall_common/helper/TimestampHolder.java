/*
 * Two mutable static long timestamps shared process-wide, each starting at zero.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

public final class TimestampHolder {
    public static long lastClickTime = 0;
    public static long lastShowTime = 0;
}

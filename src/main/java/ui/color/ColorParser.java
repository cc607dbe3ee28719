/*
 * Parses a color string with Android's Color.parseColor and passes the resulting int to the
 * callback only when parsing succeeds.
 */
package ui.color;

import android.graphics.Color;

import app.log2.AppLogger;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 颜色解析工具类，安全处理颜色字符串到整型颜色值的转换
 */
public final class ColorParser {

    /**
     * 安全解析颜色字符串
     * @param colorStr 颜色字符串，如: "#FF0000"，"red"
     * @param function1 解析成功回调
     */
    public static void parseColorSafely(@Nullable String colorStr, @NotNull Function1<? super Integer, ?> function1) {
        // Null or empty input does nothing. An unparseable string is logged and the callback is
        // skipped.
        if (colorStr != null && !colorStr.isEmpty()) {
            try {
                int customColor = Color.parseColor(colorStr);
                function1.invoke(customColor);
            } catch (IllegalArgumentException e) {
                // 颜色格式无效，记录日志
                AppLogger.info("颜色解析失败: " + colorStr);
            }
        }
    }
}

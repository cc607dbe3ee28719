/*
 * Decides whether a value counts as empty; the ArrayMap non-empty helpers use it to drop entries.
 */
package com.torveria.duapp.common.extension;

import java.util.Collection;
import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class ValueExtensionsKt {

    /**
     * 判断当前 value 是否为空
     * 支持String、Collection、Map、Array
     */
    public static final boolean isEmptyValue(@Nullable final Object value) {
        // Whitespace-only text counts as empty. Primitive arrays such as int[] are not Object[],
        // so they count as non-empty even at length 0. Any type not tested here is non-empty.
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            if (StringsKt.isBlank((CharSequence) value)) {
                return true;
            }
        }
        if (value instanceof Collection) {
            if (((Collection<?>) value).isEmpty()) {
                return true;
            }
        }
        if (value instanceof Map) {
            if (((Map<?, ?>) value).isEmpty()) {
                return true;
            }
        }
        if (value instanceof Object[]) {
            if (((Object[]) value).length == 0) {
                return true;
            }
        }

        return false;
    }
}

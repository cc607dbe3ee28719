/*
 * Puts a value into the map only when it is non-null and, for a String, non-empty; other values,
 * such as 0 or an empty list, are stored as given.
 */
package com.torveria.duapp.common.utils;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MapUtils {
    public static final void putIfPresent(final String key, @NotNull final Map<String, Object> map, @Nullable final Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof String && ((CharSequence) value).length() == 0) {
            return;
        }
         map.put(key, value);
    }
}

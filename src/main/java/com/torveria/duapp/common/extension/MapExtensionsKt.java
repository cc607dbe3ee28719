/*
 * Builds or fills ArrayMaps from key-value pairs and drops any pair whose value isEmptyValue
 * treats as empty.
 */
package com.torveria.duapp.common.extension;

import android.util.ArrayMap;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class MapExtensionsKt {

    /**
     * A later pair overwrites an earlier key. A pair with an empty value leaves any existing entry
     * for its key untouched.
     */
    public static final void putNonEmpty(@NotNull ArrayMap arrayMap, @NotNull Pair... pairArr) {
        for (Pair pair : pairArr) {
            Object component1 = pair.component1();
            Object component2 = pair.component2();
            if (!ValueExtensionsKt.isEmptyValue(component2)) {
                arrayMap.put(component1, component2);
            }
        }
    }

    @NotNull
    public static final ArrayMap arrayMapOfNonEmpty(@NotNull Pair... pairArr) {
        // If every value is empty, the result is an empty map rather than null.
        ArrayMap arrayMap = new ArrayMap<>();
        for (Pair pair : pairArr) {
            Object component1 = pair.component1();
            Object component2 = pair.component2();
            if (!ValueExtensionsKt.isEmptyValue(component2)) {
                arrayMap.put(component1, component2);
            }
        }
        return arrayMap;
    }
}

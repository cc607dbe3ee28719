/*
 * Static helpers that apply a transform to one element of a long array, or that build a
 * StringBuilder of prefix, first value, separator, second value and suffix.
 */
package androidx.camera.core.impl.utils;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    public static Object a(long[] values, int index, Function1 transform) {
        return transform.invoke(UnsignedBoxes.uLongAt(values, index));
    }

    /**
     * For example, b(3, 4, "(", ", ", ")") returns a builder holding (3, 4), which the caller can
     * keep appending to.
     */
    public static StringBuilder b(int first, int second, String prefix, String separator, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder c(String prefix, String separator, String suffix, List first, List second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }
}

/*
 * Derives a non-italic weight 300 variant of the given typeface via Typeface.create.
 */
package com.torveria.duapp.libs.common_search.utils;

import android.graphics.Typeface;

public final class TypefaceUtils {
    public static Typeface createLightTypeface(Typeface typeface) {
        return Typeface.create(typeface, 300, false);
    }
}

/*
 * Creates a non-italic variant of a base typeface at a numeric weight.
 */
package com.torveria.duapp.modules.du_mall_common.product.channel;

import android.graphics.Typeface;

public final class TypefaceHelper {

    public static Typeface withWeight(Typeface typeface, int i) {
        return Typeface.create(typeface, i, false);
    }
}

/*
 * Resolves a color resource id to an ARGB value through ContextCompat, using the context from
 * DuDCGlobal.getContext rather than one passed by the caller.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import androidx.core.content.ContextCompat;

import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;

public final class ColorExtKt {
    public static int getContextColor(int i2) {
        return ContextCompat.getColor(DuDCGlobal.getContext(), i2);
    }
}

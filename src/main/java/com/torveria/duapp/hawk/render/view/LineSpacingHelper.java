/*
 * Passes a line spacing value to a StaticLayout.Builder as its additive spacing, with 0f as the
 * multiplier.
 */
package com.torveria.duapp.hawk.render.view;

import android.text.StaticLayout;

public final class LineSpacingHelper {

    public static void applyLineSpacing(StaticLayout.Builder builder, float lineSpacing) {
        builder.setLineSpacing(lineSpacing, 0f);
    }
}

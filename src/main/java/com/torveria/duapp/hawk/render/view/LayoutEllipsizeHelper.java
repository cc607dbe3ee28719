/*
 * Forwards an ellipsized width to a StaticLayout.Builder through one static call.
 */
package com.torveria.duapp.hawk.render.view;

import android.text.StaticLayout;

public final class LayoutEllipsizeHelper {

    public static void applyEllipsizedWidth(StaticLayout.Builder builder, int ellipsizedWidth) {
        builder.setEllipsizedWidth(ellipsizedWidth);
    }
}

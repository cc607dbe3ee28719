package com.google.android.material.tabs;

import android.graphics.drawable.GradientDrawable;

public final class a_2 {
    /** A new GradientDrawable filled with the colour. */
    public static GradientDrawable a(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        return drawable;
    }
}

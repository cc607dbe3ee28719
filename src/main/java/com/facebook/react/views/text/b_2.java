package com.facebook.react.views.text;

import android.text.StaticLayout;

public final class b_2 {
    /** Line heights take the fallback fonts' ascent and descent into account (API 28 and up). */
    public static StaticLayout.Builder b(StaticLayout.Builder builder) {
        return builder.setUseLineSpacingFromFallbacks(true);
    }
}

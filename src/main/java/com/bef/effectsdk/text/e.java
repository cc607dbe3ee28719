package com.bef.effectsdk.text;

import android.text.StaticLayout;

public final class e {
    /** Plain line spacing: no extra, multiplier 1. */
    public static StaticLayout.Builder a(StaticLayout.Builder builder) {
        return builder.setLineSpacing(0f, 1f);
    }
}

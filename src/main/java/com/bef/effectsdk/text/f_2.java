package com.bef.effectsdk.text;

import android.text.StaticLayout;

public final class f_2 {
    /** Keeps the font padding above the first and below the last line. */
    public static StaticLayout.Builder a(StaticLayout.Builder builder) {
        return builder.setIncludePad(true);
    }
}

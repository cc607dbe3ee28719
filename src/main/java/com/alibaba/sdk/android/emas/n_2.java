package com.alibaba.sdk.android.emas;

import android.text.Layout;
import android.text.StaticLayout;

public final class n_2 {
    /** Hyphens where a word is broken. */
    public static StaticLayout.Builder b(StaticLayout.Builder builder) {
        return builder.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL);
    }
}

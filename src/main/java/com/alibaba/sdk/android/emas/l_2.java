package com.alibaba.sdk.android.emas;

import android.text.Layout;
import android.text.StaticLayout;

public final class l_2 {
    /** No hyphens at line breaks. */
    public static StaticLayout.Builder c(StaticLayout.Builder builder) {
        return builder.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
    }
}

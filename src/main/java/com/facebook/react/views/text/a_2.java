package com.facebook.react.views.text;

import android.text.Layout;
import android.text.StaticLayout;

public final class a_2 {
    /** Normal word breaking: lines break greedily at word ends. */
    public static StaticLayout.Builder b(StaticLayout.Builder builder) {
        return builder.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
    }
}

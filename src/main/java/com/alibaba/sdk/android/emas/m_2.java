package com.alibaba.sdk.android.emas;

import android.text.Layout;
import android.text.StaticLayout;

public final class m_2 {
    /** Break-all: lines are balanced and may break inside words. */
    public static StaticLayout.Builder b(StaticLayout.Builder builder) {
        return builder.setBreakStrategy(Layout.BREAK_STRATEGY_BALANCED);
    }
}

package com.torveria.duapp.modules.du_mall_common.helper;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

public final class DefaultTextColorSpanFactory implements lv.o_2 {
    @Override
    public final Object a(lv.e configuration, com.renralin.cpuprofiler.core.data.a_2 props) {
        // Same fixed color as the dark factory, registered directly when rich mode is off.
        return new ForegroundColorSpan(Color.parseColor("#14151A"));
    }
}

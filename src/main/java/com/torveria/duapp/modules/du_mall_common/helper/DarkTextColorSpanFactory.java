package com.torveria.duapp.modules.du_mall_common.helper;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

public final class DarkTextColorSpanFactory implements lv.o_2 {
    @Override
    public final Object a(lv.e configuration, com.renralin.cpuprofiler.core.data.a_2 props) {
        // Every text node gets this fixed color; in rich mode it is put first among the text
        // factories.
        return new ForegroundColorSpan(Color.parseColor("#14151A"));
    }
}

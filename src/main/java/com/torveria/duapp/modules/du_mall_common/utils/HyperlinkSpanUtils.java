package com.torveria.duapp.modules.du_mall_common.utils;

import android.text.SpannableString;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class HyperlinkSpanUtils {
    public static SpannableString createLinkSpan$default(String str, String str2, int i2, Function0 function0, int i3) {
        // Bit 16 set means no action was given, so the link is drawn but does nothing when
        // clicked.
        if ((i3 & 16) != 0) {
            function0 = null;
        }
        SpannableString spannableString = new SpannableString(str);
        // An empty str2 returns the text with no span.
        if (str2.length() != 0) {
            int o2 = StringsKt.o(str2, 0, 6, str);
            if (o2 >= 0) {
                int length = str2.length() + o2;
                // A single span covers str2's length from o2. 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so
                // text typed at either edge is not linked.
                spannableString.setSpan(new ActionClickableSpan(i2, function0, false), o2, length, 33);
            }
        }
        return spannableString;
    }
}

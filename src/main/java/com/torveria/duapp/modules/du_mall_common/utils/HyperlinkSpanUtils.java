package com.torveria.duapp.modules.du_mall_common.utils;

import android.text.SpannableString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HyperlinkSpanUtils {
    /** [text] with [highlight] drawn in [color]; the link does nothing when clicked. */
    public static SpannableString createLinkSpan(String text, String highlight, int color) {
        return createLinkSpan$default(text, highlight, color, null, 16);
    }

    /** [text] with [highlight] drawn in [color]; a click runs [action] (null: nothing). */
    public static SpannableString createLinkSpan(String text, String highlight, int color, Function0<Unit> action) {
        return createLinkSpan$default(text, highlight, color, action, 0);
    }

    /** The form with the default mask, as the callers pass it: bit 16 drops [action]. */
    public static SpannableString createLinkSpan(String text, String highlight, int color, Function0<Unit> action, int defaultMask) {
        return createLinkSpan$default(text, highlight, color, action, defaultMask);
    }

    public static SpannableString createLinkSpan$default(String str, String str2, int i2, Function0 function0, int i3) {
        // Bit 16 set means no action was given, so the link is drawn but does nothing when
        // clicked.
        if ((i3 & 16) != 0) {
            function0 = null;
        }
        SpannableString spannableString = new SpannableString(str);
        // An empty str2 returns the text with no span.
        if (str2.length() != 0) {
            int o2 = str.indexOf(str2);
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

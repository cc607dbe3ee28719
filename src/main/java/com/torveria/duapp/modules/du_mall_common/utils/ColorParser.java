/*
 * Turns a color string into an ARGB int. It accepts Color.parseColor formats plus a "0x" prefix,
 * which is rewritten to "#". A null string or a parse failure returns the given default i.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.graphics.Color;

import java.util.Locale;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class ColorParser {
    public static final int parseColorOrDefault(int i, @Nullable String str) {
        if (str == null) {
            return i;
        }
        String lowerCase = str.toLowerCase(Locale.ROOT);
        try {
            if (lowerCase.startsWith("0x")) {
                // Example: "0xFF0000" is lowered to "0xff0000" and parsed as "#ff0000". Strings
                // without the prefix are parsed as given, without lowercasing.
                i = Color.parseColor("#" + StringsKt.removePrefix(lowerCase, (CharSequence) "0x"));
            } else {
                i = Color.parseColor(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }
}

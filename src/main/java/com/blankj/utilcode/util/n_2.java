package com.blankj.utilcode.util;

/**
 * A blank check under its short name: a(text) is true when the text is null, empty or only
 * white space (utilcode's StringUtils.isSpace does the work).
 */
public final class n_2 {
    public static boolean a(String text) {
        return StringUtils.isSpace(text);
    }
}

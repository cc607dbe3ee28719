/*
 * Treats null, empty and whitespace-only text, such as "  ", as blank.
 */
package com.torveria.duapp.common.utils;

import app.log.AttachCallback;

public final class TextBlankUtils implements AttachCallback {
    public static boolean isBlank(final CharSequence text) {
        return text == null || text.toString().trim().equals("");
    }
}

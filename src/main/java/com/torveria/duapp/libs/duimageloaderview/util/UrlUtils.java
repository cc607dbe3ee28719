/*
 * Removes the suffix from an image url by cutting at the first "~", or at the first "?" if there
 * is no "~".
 */
package com.torveria.duapp.libs.duimageloaderview.util;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class UrlUtils {
    @NotNull
    public static final String stripUrlSuffix(@NotNull String url) {
        // "~" takes precedence: "a.jpg~x?y" and "a.jpg?y" both give "a.jpg", but "a.jpg?q~z" gives
        // "a.jpg?q".
        if (url.contains("~")) {
            url = url.substring(0, url.indexOf("~"));
        } else if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        return url;
    }
}

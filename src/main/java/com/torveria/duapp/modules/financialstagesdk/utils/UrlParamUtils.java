/*
 * Edits one query parameter in a url string. appendOrReplaceParam adds key=value with a suitable
 * separator, or hands off to replaceParam when the key is already present; replaceParam swaps the
 * existing key=value text. Both return the url unchanged when it is empty or when parsing throws.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.net.Uri;
import android.text.TextUtils;


import org.jetbrains.annotations.NotNull;

public final class UrlParamUtils {
    /** Appends the query parameter, or replaces its value when the url already has it. */
    @NotNull
    public static String appendOrReplaceParam(@NotNull String url, @NotNull String key, @NotNull String value) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            // If the url has no '?', the separator is '?'. A trailing '?' gets the pair appended
            // directly, and any other '?' makes the separator '&'. A url that already contains the
            // literal key=value text is returned as it is.
            if (Uri.parse(url).getQueryParameter(key) == null) {
                String param = key + "=" + value;
                if (!TextUtils.isEmpty(url) && !url.contains(param)) {
                    String separator = "?";
                    if (url.contains("?")) {
                        if (url.endsWith("?")) {
                            url = url + param;
                            return url;
                        }
                        separator = "&";
                    }
                    url = androidx.camera.core.impl.utils.b_2.b(url, separator, param);
                }
            } else {
                url = replaceParam(url, key, value);
            }
            return url;
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    @NotNull
    public static String replaceParam(@NotNull String url, @NotNull String key, @NotNull String value) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            // The current value comes from Uri.getQueryParameter and is replaced as key=value
            // text: "?k=1" with value 2 gives "?k=2".
            return url.replace(key + "=" + Uri.parse(url).getQueryParameter(key), key + "=" + value);
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }
}

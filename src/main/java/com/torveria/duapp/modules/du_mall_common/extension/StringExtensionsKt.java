/*
 * String helpers for display width, uri path comparison, an image tag marker and null-safe
 * conversion to text.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.net.Uri;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringExtensionsKt {
    /** Counts characters below 256 as one and all others as two; falls back to the plain length on failure. */
    public static final int getDisplayLength(@NotNull String str) {
        try {
            int i = 0;
            // The index advances one char at a time, not one code point. For "a中" the count is 1 +
            // 2 = 3. An emoji stored as a surrogate pair counts 4, because both the full code
            // point read at the high surrogate and the lone low surrogate are 256 or more.
            for (int i2 = 0; i2 < str.length(); i2++) {
                int codePointAt = Character.codePointAt(str, i2);
                if (codePointAt < 0 || codePointAt >= 256) {
                    i += 2;
                } else {
                    i++;
                }
            }
            return i;
        } catch (Throwable th) {
            return str.length();
        }
    }

    public static final boolean isSameUriPath(@Nullable String str, @Nullable String str2) {
        if (!(str == null || str.length() == 0)) {
            if (!(str2 == null || str2.length() == 0)) {
                Uri parse = Uri.parse(str);
                Uri parse2 = Uri.parse(str2);
                String path = parse.getPath();
                if (path == null) {
                    path = "";
                }
                String path2 = parse2.getPath();
                String str3 = path2 != null ? path2 : "";
                return path.equals(str3);
            }
        }
        return false;
    }

    @NotNull
    public static final String appendOriginImgTag(@NotNull String str) {
        return (str.length() > 0 && str.equals("")) ? str.replace("", "origin-img") : str;
    }

    @NotNull
    public static final String removeOriginImgTag(@NotNull String str) {
        // Only a string equal to "origin-img" as a whole is changed, and it becomes empty. A
        // string that contains it among other text is returned as is.
        return (str.length() > 0 && str.equals("origin-img")) ? str.replace("origin-img", "") : str;
    }

    @NotNull
    public static final String toSafeString(@Nullable Object obj) {
        String obj3 = obj != null ? obj.toString() : null;
        return obj3 != null ? obj3 : "";
    }
}

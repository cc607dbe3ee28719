package com.torveria.duapp.modules.du_mall_common.extension;

import android.net.Uri;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringExtensionsKt {
    /** Counts characters below 256 as one and all others as two; falls back to the plain length on failure. */
    public static final int getDisplayLength(@NotNull String str) {
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            int i = 0;
            for (int i2 = 0; i2 < str.length(); i2++) {
                int codePointAt = Character.codePointAt(str, i2);
                if (codePointAt < 0 || codePointAt >= 256) {
                    i += 2;
                } else {
                    i++;
                }
            }
            obj = Result.constructor_impl(i);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(th));
        }
        Integer valueOf = Integer.valueOf(str.length());
        if (Result.isFailure_impl(obj)) {
            obj = valueOf;
        }
        return ((Number) obj).intValue();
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
                return StringsKt.f(path, str3);
            }
        }
        return false;
    }

    @NotNull
    public static final String appendOriginImgTag(@NotNull String str) {
        return (str.length() > 0 && StringsKt.f(str, "")) ? StringsKt.z(str, "", "origin-img") : str;
    }

    @NotNull
    public static final String removeOriginImgTag(@NotNull String str) {
        return (str.length() > 0 && StringsKt.f(str, "origin-img")) ? StringsKt.z(str, "origin-img", "") : str;
    }

    @NotNull
    public static final String toSafeString(@Nullable Object obj) {
        String obj3 = obj != null ? obj.toString() : null;
        return obj3 != null ? obj3 : "";
    }
}

/*
 * Loads a string resource and fills its format specifiers with the given arguments, formatting
 * with the default locale.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension;

import android.content.Context;

import androidx.annotation.StringRes;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class ContextExtensionsKt {

    @NotNull
    public static final String getFormattedString(@NotNull Context ctx, @StringRes int resId, @NotNull Object... args) {
        return String.format(ctx.getString(resId), Arrays.copyOf(args, args.length));
    }
}

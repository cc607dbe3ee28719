/*
 * Runs a function inside a named systrace section through TraceCompat when EnvFlags.enabled is
 * true, and otherwise just runs it. The function's result is returned either way.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import androidx.core.os.TraceCompat;

import app.debug.EnvFlags;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class TraceExtensionsKt {
    public static final <T> T traceSection(@NotNull String str, @NotNull Function0<? extends T> function) {
        if (!EnvFlags.enabled) {
            return function.invoke();
        }
        TraceCompat.beginSection(str);
        T invoke = function.invoke();
        TraceCompat.endSection();
        return invoke;
    }
}

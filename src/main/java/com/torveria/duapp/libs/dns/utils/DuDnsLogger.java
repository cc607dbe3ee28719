/*
 * Routes DNS log messages into OkHttpLogger under the DuDns tag. Errors also keep their text in
 * lastError and switch off OkHttpLab.ENABLE_FAST_DNS.
 */
package com.torveria.duapp.libs.dns.utils;

import com.torveria.duapp.libs.okhttp.events.OkHttpLogger;

import kotlin.jvm.JvmStatic;

import okhttp3.OkHttpLab;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DuDnsLogger {
    @Nullable
    public static String lastError;

    @JvmStatic
    public static final void logError(@NotNull String str, @NotNull String str2, @NotNull Throwable th) {
        lastError = th.toString();
        // Every logged error clears the flag before logging. A single failure turns fast DNS off
        // until other code sets the flag again.
        OkHttpLab.ENABLE_FAST_DNS = false;
        OkHttpLogger.logError(str, str2, th);
    }

    @JvmStatic
    public static final void logInfo(@NotNull String str) {
        OkHttpLogger.logCollector.invoke(3, "DuDns", str, null);
    }

    @JvmStatic
    public static final void logDebug(@NotNull String str) {
        OkHttpLogger.logInfo("DuDns", str);
    }
}

/*
 * Forwards a DNS failure message and its throwable to the OkHttp error logger under the same N_DNS
 * tag that DnsLogger uses.
 */
package com.torveria.duapp.libs.ndns;

import com.torveria.duapp.libs.okhttp.events.OkHttpLogger;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class ErrorLogger {

    private static final String tag = "N_DNS";

    @JvmStatic
    public static void logError(@NotNull String message, @NotNull Throwable throwable) {
        OkHttpLogger.logError(tag, message, throwable);
    }
}

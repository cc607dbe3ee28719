/*
 * Routes the SDK's log calls to AppLogger under the fixed tag "FinancialStageKit". One shared
 * FsLogDelegate, exposed as both logger and INSTANCE, implements Logger2 by forwarding its debug,
 * info, warn and error methods to its short d, i, w and e methods. The static helpers in FsLog
 * forward to that same delegate.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import app.bridge.Logger2;
import app.log2.AppLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FsLog {
    @NotNull
    public static final FsLogDelegate logger = new FsLogDelegate();
    /** Java callers reach the delegate under this name too. */
    @NotNull
    public static final FsLogDelegate INSTANCE = logger;

    /** Logs at both levels' names: d/i/w/e and debug/info/warn/error. */
    public static final class FsLogDelegate implements Logger2 {
        @Override
        public final void debug(@Nullable String str) {
            d(str);
        }

        @Override
        public final void info(@Nullable String str) {
            i(str);
        }

        @Override
        public final void warn(@Nullable String str) {
            w(str);
        }

        @Override
        public final void error(@Nullable String str) {
            e(str);
        }

        @Override
        public final void error(@Nullable String str, @Nullable Throwable th) {
            e(str, th);
        }

        /**
         * Each call looks the tag up again through AppLogger.tag; no tagged logger is cached here.
         */
        public final void d(@Nullable String str) {
            AppLogger.tag("FinancialStageKit").debug(str);
        }

        public final void e(@Nullable String str) {
            AppLogger.tag("FinancialStageKit").error(str);
        }

        public final void i(@Nullable String str) {
            AppLogger.tag("FinancialStageKit").info(str);
        }

        public final void w(@Nullable String str) {
            AppLogger.tag("FinancialStageKit").warn(str);
        }

        public final void e(@Nullable String str, @Nullable Throwable th) {
            AppLogger.tag("FinancialStageKit").error(str, th);
        }
    }

    /**
     * Joins the two strings with one space and logs the result at info level: log("Pay", "start")
     * logs "Pay start".
     */
    public static void log(@NotNull String str, @NotNull String str2) {
        logger.i(str + " " + str2);
    }

    /**
     * Behaves exactly like log: logInfo("a", "b") also logs "a b" at info level.
     */
    public static void logInfo(@NotNull String str, @NotNull String str2) {
        log(str, str2);
    }

    public static void d(@Nullable String str) {
        logger.d(str);
    }

    /**
     * debug and d make the same debug-level call.
     */
    public static void debug(@Nullable String str) {
        logger.d(str);
    }

    public static void i(@Nullable String str) {
        logger.i(str);
    }
}

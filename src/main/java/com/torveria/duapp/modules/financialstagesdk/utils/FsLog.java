package com.torveria.duapp.modules.financialstagesdk.utils;

import bridge.Logger;
import logging.LogKit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All levels go through one delegate under the tag "FinancialStageKit".
 */
public final class FsLog {
    @NotNull
    public static final Logger logger = new FsLogDelegate();

    public static final class FsLogDelegate implements Logger {
        @Override
        public final void d(@Nullable String str) {
            LogKit.tag("FinancialStageKit").debug(str);
        }

        @Override
        public final void e(@Nullable String str) {
            LogKit.tag("FinancialStageKit").error(str);
        }

        @Override
        public final void i(@Nullable String str) {
            LogKit.tag("FinancialStageKit").info(str);
        }

        @Override
        public final void w(@Nullable String str) {
            LogKit.tag("FinancialStageKit").warn(str);
        }

        @Override
        public final void e(@Nullable String str, @Nullable Throwable th) {
            LogKit.tag("FinancialStageKit").error(str, th);
        }
    }

    public static void log(@NotNull String str, @NotNull String str2) {
        // Logged at info level with a single space between the parts, so log("Pay", "ok") writes
        // "Pay ok".
        logger.i(str + " " + str2);
    }
}

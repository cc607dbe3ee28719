/*
 * Handles errors it is given: with EnvFlags.enabled set, it prints the throwable and rethrows it
 * wrapped in a RuntimeException; otherwise it logs and reports it and returns normally. The two
 * static helpers append their arguments in an order that differs from the parameter order.
 */
package com.danikula.videocache;

import common.function.ThrowingConsumer;

import com.torveria.duapp.libs.bpm.BM;

import app.debug.EnvFlags;

import app.log2.AppLogger;

import java.util.List;

public final class RxErrorConsumer implements ThrowingConsumer {
    public static void appendLongAndStrings(long value, String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        builder.append(value);
    }

    public static void appendListAndStrings(String first, String second, String third, StringBuilder builder, List list) {
        builder.append(list);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    @Override
    public final void accept(Object e) {
        if (EnvFlags.enabled) {
            ((Throwable) e).printStackTrace();
            throw new RuntimeException((Throwable) e);
        }
        AppLogger.tag("Demo-BaseApplication").wtf("Demo-BaseApplication", (Throwable) e);
        BM.app().reportError("app_rxjava_error", (Throwable) e);
    }
}

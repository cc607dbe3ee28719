/*
 * Chooses between two lazily supplied values by a flag: only the branch selected by z is invoked,
 * so the other is never computed.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ConditionalExtensionsKt {
    public static final <T> T select(boolean z, @NotNull Function0<? extends T> function0, @NotNull Function0<? extends T> function02) {
        if (z) {
            return (T) function0.invoke();
        }
        return (T) function02.invoke();
    }
}

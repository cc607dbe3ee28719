/*
 * Implements the event registrar by calling each listener it is given once, right away, with true,
 * and keeping no reference to it.
 */
package com.torveria.duapp.modules.rn;

import app.mini.MiniEventRegistrar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class AlwaysTrueCallback implements MiniEventRegistrar {
    @Override // app.mini.MiniEventRegistrar
    public final void registerListener(@NotNull Function1<? super Boolean, Unit> function1) {
        function1.invoke(Boolean.TRUE);
    }
}

/*
 * ContextWrapper that delegates to a base Context and also carries a HawkContext and an int slot,
 * both fixed at construction.
 */
package com.torveria.duapp.hawk.runtime;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class HawkRuntimeContext extends HawkContextWrapper {

    public final int slot;

    public HawkRuntimeContext(@NotNull Context context, @NotNull HawkContext hawkContext, int slot) {
        super(context);
        this.hawkContext = hawkContext;
        this.slot = slot;
    }

    // 关联的 HawkContext
    @NotNull
    public final HawkContext hawkContext;
}

/*
 * Keeps a single static insertion-ordered set, so every access shares one instance.
 */
package com.torveria.duapp.modules.rn.utils;

import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;

public final class MiniPreloadRegistry {
    @NotNull
    public static final LinkedHashSet entries = new LinkedHashSet();
}

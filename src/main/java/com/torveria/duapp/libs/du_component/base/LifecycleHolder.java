/*
 * Holds one shared LifecycleHolder instance, created when the class loads.
 */
package com.torveria.duapp.libs.du_component.base;

import org.jetbrains.annotations.NotNull;

public final class LifecycleHolder {
    @NotNull
    public static final LifecycleHolder instance = new LifecycleHolder();
}

/*
 * Holds one shared, stateless instance exposed as INSTANCE.
 */
package com.torveria.duapp.common.extension;

import org.jetbrains.annotations.NotNull;

public final class ExtensionSingleton {
    @NotNull
    public static final ExtensionSingleton INSTANCE = new ExtensionSingleton();
}

/*
 * A single static insertion-ordered map with raw key and value types, shared process-wide through
 * the class.
 */
package com.torveria.duapp.libs.du_component.base;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class ComponentRegistry {

    @NotNull
    public static final LinkedHashMap registry = new LinkedHashMap<>();
}

/*
 * Immutable holder for one non-null object reference, set once at construction.
 */
package com.torveria.duapp.libs.video.view;

import org.jetbrains.annotations.NotNull;

public final class ObjectHolder {

    @NotNull
    public final Object value;

    public ObjectHolder(@NotNull Object value) {
        this.value = value;
    }
}

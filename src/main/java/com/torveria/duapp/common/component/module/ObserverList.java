/*
 * Holds callbacks in a raw ArrayList that starts empty and is exposed as a public final field.
 */
package com.torveria.duapp.common.component.module;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ObserverList<T> {

    /* 回调集合 */
    @NotNull
    public final ArrayList items = new ArrayList<>();
}

/*
 * Pairs a queued item with its LoadPriority; it is built with the int constructor and then filled
 * in.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.factrory;

import org.jetbrains.annotations.NotNull;

public final class PreLoadEntry<T> {
    public T item;
    public @NotNull LoadPriority priority;

    public PreLoadEntry() {
        throw null;
    }

    public PreLoadEntry(int ignored) {
    }
}

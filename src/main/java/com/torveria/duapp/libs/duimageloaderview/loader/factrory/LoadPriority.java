/*
 * Value object that pairs an order number with a PriorityType; PreLoadComparator sorts queued
 * preload entries by both fields.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.factrory;

import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadPriority {

    /**
     * Holds a timestamp for FIFO and LIFO entries, or a caller-given rank for CUSTOM entries, as
     * PreLoadEnqueueTask sets it.
     */
    public final int order;
    public @NotNull final DuRequestOptions.PriorityType type;

    public LoadPriority(int order, @NotNull DuRequestOptions.PriorityType type) {
        this.order = order;
        this.type = type;
    }

    public LoadPriority() {
        this(0, DuRequestOptions.PriorityType.LIFO);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadPriority)) return false;
        LoadPriority otherPriority = (LoadPriority) other;
        if (this.order != otherPriority.order) return false;
        if (this.type != otherPriority.type) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, so equal priorities hash alike; order 2 gives 62 plus the
        // type's hash.
        int result = order;
        result = 31 * result + this.type.hashCode();
        return result;
    }

    @Override
    public @NotNull String toString() {
        // The text labels the order field "data".
        return "Priority(data=" + order + ", type=" + type + ")";
    }
}

/*
 * Immutable value holder for four int properties of a list item. equals and hashCode both use all
 * four fields, so two instances with equal values behave as the same key in hash-based
 * collections.
 */
package com.torveria.duapp.hawk.render.view.recycle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemDataInfo {
    public final int type;
    public final int width;
    public final int height;
    public final int columnSize;


    public ItemDataInfo(int type, int width, int height, int columnSize) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.columnSize = columnSize;
    }


    @Override
    @NotNull
    public String toString() {
        return "ItemDataInfo(type=" + this.type + ", width=" + this.width + ", height=" + this.height + ", columnSize=" + this.columnSize + ')';
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ItemDataInfo)) {
            return false;
        } else {
            ItemDataInfo other = (ItemDataInfo) o;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (this.type != other.type) {
                return false;
            } else if (this.width != other.width) {
                return false;
            } else if (this.height != other.height) {
                return false;
            } else {
                return this.columnSize == other.columnSize;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier scheme, which wraps silently on int overflow; for type 1,
        // width 2, height 3 and columnSize 4 it gives ((1*31+2)*31+3)*31+4 = 31810.
        return ((this.type * 31 + this.width) * 31 + this.height) * 31 + this.columnSize;
    }
}

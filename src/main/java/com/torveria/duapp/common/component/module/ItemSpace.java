/*
 * Immutable value holding horizontal and vertical item spacing plus an edge inset, with equals,
 * hashCode and toString based on all three values.
 */
package com.torveria.duapp.common.component.module;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * About: Item间隔
 */
public final class ItemSpace {

    public final int spaceH;
    public final int spaceV;
    /**
     * 用来做为头尾的左右留出的空间
     */
    public final int edgeH;


    public ItemSpace(int spaceH, int spaceV, int edgeH) {
        this.spaceH = spaceH;
        this.spaceV = spaceV;
        this.edgeH = edgeH;
    }

    /**
     * 所有间隔默认为0
     */
    public ItemSpace() {
        // Passes mask 7, which sets all three bits, so every value becomes 0.
        this(0, 0, 0, 7);
    }

    /**
     * mask中置位的参数使用默认值0
     */
    public ItemSpace(int spaceH, int spaceV, int edgeH, int mask) {
        // Each set bit replaces one argument with 0: bit 1 spaceH, bit 2 spaceV, bit 4 edgeH. For
        // example, mask 5 applied to (8, 4, 2) gives (0, 4, 0).
        this((mask & 1) != 0 ? 0 : spaceH, (mask & 2) != 0 ? 0 : spaceV, (mask & 4) != 0 ? 0 : edgeH);
    }

    @Override
    @NotNull
    public final String toString() {
        return "ItemSpace(spaceH=" + this.spaceH + ", spaceV=" + this.spaceV + ", edgeH=" + this.edgeH + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields together with multiplier 31 so equal spacings hash equally; e.g. (1, 2,
        // 3) gives (1*31+2)*31+3 = 1026.
        return ((this.spaceH * 31 + this.spaceV) * 31 + this.edgeH);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ItemSpace) {
                ItemSpace space = (ItemSpace)other;
                if (this.spaceH == space.spaceH && this.spaceV == space.spaceV && this.edgeH == space.edgeH) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}

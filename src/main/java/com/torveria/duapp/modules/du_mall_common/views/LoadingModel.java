/*
 * Value holder for a loading placeholder whose height is fixed at construction to
 * ScreenUtils.screenHeight. Equality, hashing and toString depend only on that height, so two
 * instances created while the screen height is the same compare equal.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import app.display.ScreenUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadingModel {
    public final int height;

    public LoadingModel() {
        this.height = ScreenUtils.screenHeight;
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("LoadingModel(height=").append(this.height).append(")").toString();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingModel)) {
            return false;
        }
        return this.height == ((LoadingModel) obj).height;
    }

    @Override
    public final int hashCode() {
        // The height itself serves as the hash, which stays consistent with equals comparing
        // height alone.
        return this.height;
    }
}

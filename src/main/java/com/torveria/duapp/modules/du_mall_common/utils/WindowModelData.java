/*
 * An immutable value holding a window mode type, the multi-window flag, and a width and height.
 * Equality, hashing and the text form are all built from these four fields.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import com.melnetec.seller.common.annotations.IsNotNetModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@IsNotNetModel
public final class WindowModelData {

    @NotNull
    public final WindowModelType windowModelType;
    public final boolean isInMultiWindowState;
    public final int width;
    public final int height;

    public WindowModelData(@NotNull WindowModelType windowModelType, boolean isInMultiWindowState, int width, int height) {
        this.windowModelType = windowModelType;
        this.isInMultiWindowState = isInMultiWindowState;
        this.width = width;
        this.height = height;
    }

    public final int hashCode() {
        // Combines the fields as ((type*31 + flag)*31 + width)*31 + height, using 1231 for true
        // and 1237 for false as Boolean.hashCode does, so equal objects hash alike.
        return (((((this.windowModelType.hashCode() * 31) + (this.isInMultiWindowState ? 1231 : 1237)) * 31) + this.width) * 31) + this.height;
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WindowModelData(windowModelType=");
        sb.append(this.windowModelType);
        sb.append(", isInMultiWindowState=");
        sb.append(this.isInMultiWindowState);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        // Produces a form such as "..., width=1080, height=2400)", with the type printed through
        // its own toString.
        return sb.append(this.height).append(")").toString();
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowModelData)) {
            return false;
        }
        WindowModelData windowModelData = (WindowModelData) obj;
        // windowModelType is compared by reference with ==, so two objects match only when they
        // hold the same type instance and an equal flag and sizes.
        return this.windowModelType == windowModelData.windowModelType && this.isInMultiWindowState == windowModelData.isInMultiWindowState && this.width == windowModelData.width && this.height == windowModelData.height;
    }
}

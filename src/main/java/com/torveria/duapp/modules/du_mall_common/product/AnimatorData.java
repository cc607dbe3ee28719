/*
 * Nullable overlay image string; AnimatorRecycleRunnable reads it as a BitmapCache key and then
 * clears it.
 */
package com.torveria.duapp.modules.du_mall_common.product;

import org.jetbrains.annotations.Nullable;

public interface AnimatorData {
    @Nullable
    String getAnimatorImage();

    void setAnimatorImage(@Nullable String str);
}

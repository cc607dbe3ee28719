/*
 * Holds a single check: a bitmap counts as drawable only when it is non-null, has positive width
 * and height, and has not been recycled.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

public final class BitmapExtKt {
    public static final boolean isBitmapValid(@Nullable Bitmap bitmap) {
        return bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && !bitmap.isRecycled();
    }
}

/*
 * Holds one process-wide WeakHashMap from string keys to bitmaps. An entry can disappear once its
 * key is no longer strongly referenced.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

import android.graphics.Bitmap;

import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public final class BitmapCache {
    @NotNull
    public static final WeakHashMap<String, Bitmap> bitmapCache;

    static {
        bitmapCache = new WeakHashMap<String, Bitmap>();
    }
}

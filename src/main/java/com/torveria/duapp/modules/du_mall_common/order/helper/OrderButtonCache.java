/*
 * Holds one shared, process-wide map from string keys to weakly referenced bitmaps, with no
 * eviction or locking of its own.
 */
package com.torveria.duapp.modules.du_mall_common.order.helper;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class OrderButtonCache {

    @NotNull
    public static final LinkedHashMap<String, WeakReference<Bitmap>> cache = new LinkedHashMap<>();
}

/*
 * Keeps one bitmap and one scale in static fields shared across the process; the bitmap may be
 * null and the scale starts at 1.0.
 */
package com.torveria.duapp.photoviewer.utils;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

public final class PhotoBitmapHolder {
    @Nullable
    public static Bitmap bitmap;
    public static float scale = 1.0f;
}

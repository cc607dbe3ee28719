package com.torveria.imageprocess.model;

import android.graphics.Bitmap;

/**
 * A bitmap drawn over an image (a watermark), at its top-left corner given as fractions of the
 * image's width and height.
 */
public final class StickerInfo {
    public final Bitmap bitmap;
    public float x;
    public float y;

    public StickerInfo(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCoord(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

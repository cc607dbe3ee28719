/*
 * Wraps one Bitmap fixed at construction so it can be passed where a BitmapProvider is expected;
 * getBitmap returns it unchanged, possibly null.
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

public final class BitmapHolder implements DuScanCodeFragmentImpl.BitmapProvider {
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    @Nullable
    public final Bitmap getBitmap() {
        return this.bitmap;
    }
}

/*
 * Takes a loaded bitmap, records its size on the given CropFrameLayout, shows it and applies the
 * preset crop ratio that matches targetRatio. A null bitmap changes nothing, and a zero-sized one
 * only updates the stored size.
 */
package com.torveria.duapp.modules.imagepicker.view;

import android.graphics.Bitmap;

import androidx.core.util.Consumer;

public final class CropBitmapConsumer implements Consumer<Bitmap> {

    public final CropFrameLayout frameLayout;
    public final float targetRatio;

    public CropBitmapConsumer(CropFrameLayout frameLayout, float targetRatio) {
        this.frameLayout = frameLayout;
        this.targetRatio = targetRatio;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        CropFrameLayout frameLayout = this.frameLayout;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            frameLayout.imageWidth = width;
            int height = bitmap.getHeight();
            frameLayout.imageHeight = height;
            if (width != 0 && height != 0) {
                frameLayout.backgroundView.setImageBitmap(bitmap);
                // 第一个与目标比例相近的预设下标，都不相近时为预设个数
                int matchedIndex = 0;
                // A match must be within 0.01: a target of 0.75 stops at index 2, while 1.5
                // matches nothing and yields 5, which applyAspectRatio handles like index 4.
                for (int i = 0; i < 5 && !(Math.abs((double) CropFrameLayout.PRESET_RATIOS[i] - this.targetRatio) < 0.01f); i++) {
                    matchedIndex++;
                }
                frameLayout.needLayout = true;
                frameLayout.applyAspectRatio(matchedIndex);
            }
        }
    }
}

/*
 * Hands a captured bitmap to the owning camera activity by posting a tag-0 CameraMultiTaskRunnable
 * to the UI thread, where the thumbnail update, file save and move to the next slot happen.
 */
package com.torveria.duapp.modules.mall_seller.merchant.camera;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

public final class CameraBitmapSaver {
    public final MallMultiPhotoCameraActivity activity;

    public CameraBitmapSaver(MallMultiPhotoCameraActivity mallMultiPhotoCameraActivity) {
        this.activity = mallMultiPhotoCameraActivity;
    }

    public final void saveCapturedBitmap(@Nullable Bitmap bitmap) {
        this.activity.runOnUiThread(new CameraMultiTaskRunnable(0, this.activity, bitmap));
    }
}

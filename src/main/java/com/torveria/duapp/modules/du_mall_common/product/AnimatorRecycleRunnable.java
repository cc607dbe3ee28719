/*
 * Ends an overlay animation: makes the image view visible at full alpha, runs the optional
 * callback, then takes the host's animator image string and clears it on the data. If that string
 * is not blank, its entry is removed from BitmapCache and the bitmap is recycled. Any exception
 * from the removal or the recycle is logged and reported, so run still returns normally.
 */
package com.torveria.duapp.modules.du_mall_common.product;

import android.graphics.Bitmap;
import android.view.View;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.helper.BitmapCache;

import java.util.WeakHashMap;

import app.log2.AppLogger;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class AnimatorRecycleRunnable implements Runnable {
    public final DuImageLoaderView imageView;
    public final Function0 callback;
    public final ProductAnimatorHost host;

    public AnimatorRecycleRunnable(DuImageLoaderView duImageLoaderView, Function0 function0, ProductAnimatorHost productAnimatorHost) {
        this.imageView = duImageLoaderView;
        this.callback = function0;
        this.host = productAnimatorHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.imageView;
        ViewExtensionsKt.makeVisible(view);
        view.setAlpha(1.0f);
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        ProductAnimatorHost productAnimatorHost = this.host;
        // The image string is read before it is cleared below, so the cache key survives the
        // clear; a null data object yields a null key and skips recycling.
        AnimatorData animatorData = productAnimatorHost.getAnimatorData();
        String str;
        if (animatorData != null) {
            str = animatorData.getAnimatorImage();
        } else {
            str = null;
        }
        AnimatorData animatorData2 = productAnimatorHost.getAnimatorData();
        if (animatorData2 != null) {
            animatorData2.setAnimatorImage(null);
        }
        WeakHashMap<String, Bitmap> bitmaps = BitmapCache.bitmapCache;
        // Release the cached overlay bitmap once the animation is done
        if (str != null && !StringsKt.isBlank(str)) {
            try {
                Bitmap bitmap = BitmapCache.bitmapCache.remove(str);
                // A bitmap that is already recycled, or absent from the cache, is left alone.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                AppLogger.tag("RefreshAnimator").error("recycleBitmap error: " + e.getMessage(), null);
                BM.mall().reportException("mall_home_animator_error", e);
            }
        }
    }
}

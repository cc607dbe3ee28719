/*
 * Lets the compositor read frames already held in a FrescoFrameCache while it builds a frame.
 * Intermediate results are dropped, so nothing is written back through this adapter.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.duanimation;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.facebook.common.references.CloseableReference;
import com.facebook.fresco.animation.bitmap.BitmapFrameCache;
import com.facebook.fresco.animation.bitmap.cache.FrescoFrameCache;
import com.facebook.imagepipeline.animated.impl.AnimatedImageCompositor;

public final class CompositorCallbackAdapter implements AnimatedImageCompositor.Callback {

    public final BitmapFrameCache frameCache;

    public CompositorCallbackAdapter(FrescoFrameCache frameCache) {
        this.frameCache = frameCache;
    }

    @Nullable
    @Override
    public CloseableReference<Bitmap> getCachedBitmap(int index) {
        // Gives null when that frame is not cached.
        return frameCache.getCachedFrame(index);
    }

    @Override
    public void onIntermediateResult(int index, Bitmap bitmap) {
    }

}

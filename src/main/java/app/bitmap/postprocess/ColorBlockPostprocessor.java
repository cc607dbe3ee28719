/*
 * Runs a ColorBlocker over an image in the Fresco pipeline. process first lets the blocker see the
 * source, then allocates a destination bitmap with the source's width, height and config. The
 * blocker writes pixels into that bitmap, and process returns a new reference to it. The cache key
 * depends only on the blocker's class name, so two instances holding blockers of the same class
 * share cached results.
 */
package app.bitmap.postprocess;

import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;

import org.jetbrains.annotations.NotNull;

import colorblock.ColorBlocker;

/**
 * 用色块处理器修改图片的后处理器
 */
public final class ColorBlockPostprocessor extends BasePostprocessor {

    /**
     * 图片处理具体类
     */
    @NotNull
    public final ColorBlocker blocker;

    public ColorBlockPostprocessor(@NotNull ColorBlocker blocker) {
        this.blocker = blocker;
    }

    @NotNull
    @Override
    public final CacheKey getPostprocessorCacheKey() {
        // For example, a blocker of class MosaicBlocker gives the key
        // "MosaicBlocker---color_block". The blocker's field values play no part in the key.
        String paramString = blocker.getClass().getSimpleName() + "---color_block";
        return new SimpleCacheKey(paramString);
    }

    @NotNull
    @Override
    public final CloseableReference<Bitmap> process(@NotNull Bitmap sourceBitmap, @NotNull PlatformBitmapFactory bitmapFactory) {
        //回调
        blocker.onPreProcess(sourceBitmap);
        //初始化成空 bitmap
        int width = sourceBitmap != null ? Integer.valueOf(sourceBitmap.getWidth()) : 0;
        int height = sourceBitmap != null ? Integer.valueOf(sourceBitmap.getHeight()) : 0;
        Bitmap.Config config = sourceBitmap != null ? sourceBitmap.getConfig() : null;
        // Bitmap.getConfig can return null on Android. In that case the base class's fallback
        // config is used, so the factory always receives a non-null config.
        if (config == null) {
            config = FALLBACK_BITMAP_CONFIGURATION;
        }

        CloseableReference<Bitmap> destBitmapRef = bitmapFactory.createBitmapInternal(width, height, config);
        try {
            //处理图片像素点
            blocker.processPixels(sourceBitmap, destBitmapRef.get());
            //创建自减引用的Bitmap对象
            return destBitmapRef.clone();
        } finally {
            // Once the clone exists, closing the local reference leaves the returned clone as the
            // only holder of the bitmap. If processPixels throws, this close releases the new
            // bitmap instead.
            CloseableReference.closeSafely(destBitmapRef);
        }
    }
}

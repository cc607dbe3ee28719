/*
 * Turns Fresco's CloseableAnimatedImage results into AnimatedDrawable instances. The first
 * createDrawable call builds a PlatformBitmapFactory and fetches the pipeline's bitmap memory
 * cache. Every call then builds a frame cache keyed by the result's hash, a Fresco backend from
 * backendProvider, a DuAnimatedImageCompositor over that backend, and a DuAnimationBitmapBackend
 * that joins them. Fresco must be initialized, and backendProvider must be assigned first, because
 * nothing in this class sets it.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.duanimation;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.fresco.animation.bitmap.cache.AnimationFrameCacheKey;
import com.facebook.fresco.animation.bitmap.cache.FrescoFrameCache;
import com.facebook.fresco.animation.bitmap.wrapper.AnimatedDrawableBackendAnimationInformation;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend;
import com.facebook.imagepipeline.animated.base.AnimatedImage;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendImpl;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider;
import com.facebook.imagepipeline.animated.impl.AnimatedFrameCache;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactoryProvider;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.core.CloseableReferenceFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.debug.NoOpCloseableReferenceLeakTracker;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.platform.PlatformDecoder;
import com.facebook.imagepipeline.platform.PlatformDecoderFactory;
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig;
import com.torveria.duapp.libs.duimageloaderview.util.ProcessBitness;

import org.jetbrains.annotations.NotNull;

public final class DuAnimatedDrawableFactory implements DrawableFactory {

    /**
     * Must return an AnimatedDrawableBackendImpl, because createDrawable casts its result.
     */
    public AnimatedDrawableBackendProvider backendProvider;

    /**
     * Null until the first createDrawable call, and whether it is null also decides whether
     * bitmapCache has been fetched.
     */
    public PlatformBitmapFactory bitmapFactory;

    public CountingMemoryCache<CacheKey, CloseableImage> bitmapCache;


    @Override
    public boolean supportsImageType(@NotNull CloseableImage image) {
        // Only animated results are accepted, and createDrawable casts without checking, so
        // callers must check this first.
        return image instanceof CloseableAnimatedImage;
    }

    @NotNull
    @Override
    public Drawable createDrawable(@NotNull CloseableImage image) {

        if (this.bitmapFactory == null) {
            PoolFactory poolFactory = Fresco.getImagePipeline().getConfig().getPoolFactory();
            // The native decoder preference applies only in 32-bit processes with
            // DuImageGlobalConfig.enable32BitDecoderOption set (Fresco takes it as its gingerbreadDecoderEnabled choice).
            boolean preferNativeDecoder = !ProcessBitness.is64Bit() &&
                    DuImageGlobalConfig.enable32BitDecoderOption;
            PlatformDecoder platformDecoder = PlatformDecoderFactory.buildPlatformDecoder(poolFactory, preferNativeDecoder);
            // References made here are not leak-tracked.
            CloseableReferenceFactory referenceFactory = new CloseableReferenceFactory(new NoOpCloseableReferenceLeakTracker());
            // Decoder, pools and reference factory together form the bitmap factory handed to
            // every DuAnimationBitmapBackend.
            this.bitmapFactory = PlatformBitmapFactoryProvider.buildPlatformBitmapFactory(poolFactory, platformDecoder, referenceFactory);
            // Frames go into the pipeline's shared bitmap memory cache and not into a cache of
            // their own.
            this.bitmapCache = ImagePipelineFactory.getInstance().getBitmapCountingMemoryCache();
        }

        CloseableAnimatedImage closeableAnimatedImage = (CloseableAnimatedImage) image;
        AnimatedImageResult animatedResult = closeableAnimatedImage.getImageResult();

        // Fresco's result carries no source uri. Its memory cache hands one result to every
        // drawable of a uri, so the result's hash keys their cached frames alike.
        int imageHash = animatedResult.hashCode();

        // The same enableNewAnimatedCacheV2 flag goes to this key and to FrescoFrameCache below,
        // so both follow one setting.
        AnimationFrameCacheKey frameCacheKey = new AnimationFrameCacheKey(imageHash, DuImageGlobalConfig.enableNewAnimatedCacheV2);
        // Frames are stored in bitmapCache under this key, so drawables whose results share a hash
        // share cached frames.
        AnimatedFrameCache animatedFrameCache = new AnimatedFrameCache(frameCacheKey, bitmapCache);
        FrescoFrameCache frameCache = new FrescoFrameCache(animatedFrameCache, DuImageGlobalConfig.enableNewAnimatedCacheV2);


        AnimatedImage animatedImage = animatedResult.getImage();

        int width = animatedImage.getWidth();
        int height = animatedImage.getHeight();
        // The backend is laid out at the image's own size from the origin, and later bounds reach
        // DuAnimationBitmapBackend through AnimatedDrawable.onBoundsChange.
        Rect rect = new Rect(0, 0, width, height);

        AnimatedDrawableBackend backend = this.backendProvider.get(animatedResult, rect);
        AnimatedDrawableBackendAnimationInformation animationInformation = new AnimatedDrawableBackendAnimationInformation(backend);
        CompositorCallbackAdapter bitmapCacheGetter = new CompositorCallbackAdapter(frameCache);
        //注意Backend的类型一定要对齐!!!
        AnimatedDrawableBackendImpl backendImpl = (AnimatedDrawableBackendImpl) backend;
        DuAnimatedImageCompositor compositor = new DuAnimatedImageCompositor(backendImpl, bitmapCacheGetter);

        // The backend gets the result's preview bitmap along with the frame cache and the
        // compositor.
        DuAnimationBitmapBackend duAnimationBackend = new DuAnimationBitmapBackend(this.bitmapFactory, frameCache, animationInformation, compositor, backendImpl, animatedResult.getPreviewBitmap());
        duAnimationBackend.bitmapConfig = animatedResult.getImage().getAnimatedBitmapConfig();
        // Each call returns a new drawable that has not started, and playback begins with start.
        return new AnimatedDrawable(duAnimationBackend);
    }
}

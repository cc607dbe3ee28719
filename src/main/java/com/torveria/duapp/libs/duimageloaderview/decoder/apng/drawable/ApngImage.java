/*
 * Adapts an APNG byte stream to the image pipeline's closeable animated image contract. The
 * constructor prepares a bitmap factory and a frame cache keyed by this instance's hash.
 * decodeDrawable then builds the decoder and drawable on a background executor and caches the
 * drawable. The size, frame, duration and dimension queries read the decoder's frame list through
 * that drawable, so they need decodeDrawable to have succeeded first. close clears the frame cache
 * once, while dispose stops the drawable.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.drawable;

import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.fresco.animation.bitmap.cache.AnimationFrameCacheKey;
import com.facebook.fresco.animation.bitmap.cache.FrescoFrameCache;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;
import com.facebook.imagepipeline.animated.base.AnimatedImage;
import com.facebook.imagepipeline.animated.base.AnimatedImageFrame;
import com.facebook.imagepipeline.animated.impl.AnimatedFrameCache;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactoryProvider;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.core.CloseableReferenceFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.debug.NoOpCloseableReferenceLeakTracker;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.platform.PlatformDecoder;
import com.facebook.imagepipeline.platform.PlatformDecoderFactory;
import com.torveria.duapp.libs.duimageloaderview.DuImage;
import com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode.APNGDecoder;
import com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode.ApngFrame;
import com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode.PositionInputStream;
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig;
import com.torveria.duapp.libs.duimageloaderview.util.ProcessBitness;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Fresco CloseableImage implementation for Apng
 */
public final class ApngImage extends CloseableImage implements AnimatedImage {

    /**
     * Background executor taken from the pipeline configuration; decodeDrawable refuses to run
     * without it.
     */
    public final ScheduledExecutorService executor;

    public final PositionInputStream inputStream;
    public final PlatformBitmapFactory bitmapFactory;
    public final FrescoFrameCache frameCache;
    public final ImageDecodeOptions options;
    /**
     * Set by the first successful decodeDrawable and returned by later calls.
     */
    public ApngDrawable drawable;
    /**
     * Volatile so that isClosed sees a close made on another thread.
     */
    private volatile boolean closed;

    public ApngImage(PositionInputStream inputStream, ImageDecodeOptions options) {
        this.executor = DuImage.Companion.getPipelineConfig().getExecutorSupplier().scheduledExecutorServiceForBackgroundTasks();
        this.inputStream = inputStream;
        this.options = options;
        PoolFactory poolFactory = Fresco.getImagePipeline().getConfig().getPoolFactory();
        // The 32-bit decoder option applies only in a 32-bit process with the global switch on.
        PlatformDecoder platformDecoder = PlatformDecoderFactory.buildPlatformDecoder(poolFactory, !ProcessBitness.is64Bit() && DuImageGlobalConfig.enable32BitDecoderOption);
        bitmapFactory = PlatformBitmapFactoryProvider.buildPlatformBitmapFactory(poolFactory, platformDecoder, new CloseableReferenceFactory(new NoOpCloseableReferenceLeakTracker()));
        // Keying by hashCode gives each image its own entries within the shared bitmap memory
        // cache.
        AnimatedFrameCache animatedFrameCache = new AnimatedFrameCache(new AnimationFrameCacheKey(hashCode(), DuImageGlobalConfig.enableNewAnimatedCacheV2), ImagePipelineFactory.getInstance().getBitmapCountingMemoryCache());
        frameCache = new FrescoFrameCache(animatedFrameCache, false);
    }

    public ApngDrawable decodeDrawable(ImageDecodeOptions options) throws ExecutionException, InterruptedException {
        // Later calls return the cached drawable, whatever options they pass.
        if (drawable != null) {
            return drawable;
        }
        if (executor == null) {
            throw new ExecutionException(new Throwable("executorService is null"));
        }
        // Decoding runs on the executor, but get blocks the caller until it finishes. A failure in
        // prepare surfaces as an ExecutionException and leaves drawable unset.
        ApngDrawable localDrawable = executor.submit(new Callable<ApngDrawable>() {
            @Override
            public ApngDrawable call() throws Exception {
                APNGDecoder decoder = new APNGDecoder(inputStream, bitmapFactory, frameCache, options);
                // The drawable installs its listener on the decoder before prepare runs.
                ApngDrawable localDrawable = new ApngDrawable(decoder, options.bitmapConfig);
                decoder.prepare();
                return localDrawable;
            }
        }).get();
        drawable = localDrawable;
        return localDrawable;
    }

    /**
     * @return The image width.
     */
    @Override
    public int getWidth() {
        // Throws NullPointerException if decodeDrawable has not succeeded yet; the same holds for
        // the frame queries below.
        return drawable.getIntrinsicWidth();
    }

    /**
     * @return The image height.
     */
    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    /**
     * 是否关闭
     *
     * @return 是：true、否：false
     */
    @Override
    public boolean isClosed() {
        // Reports closed once close has released the cached frames.
        return closed;
    }

    @Override
    public void dispose() {
        // Stops the animation without releasing cached frames, which close does.
        drawable.stop();
    }

    @Override
    public void close() {
        FLog.d("APNGPImage", "close");
        // Repeat calls return here, so the cache is cleared at most once.
        if (closed) {
            return;
        }
        closed = true;
        frameCache.clear();
    }

    /**
     * @return 上报给Fresco的Image大小
     */
    @Override
    public int getSizeInBytes() {
        List<ApngFrame> frames = drawable.decoder.frames;
        long size = 0;
        for (int i = 0, len = frames.size(); i < len; i++) {
            ApngFrame frame = frames.get(i);
            // Sums each frame's last buffer size in a long, then narrows to int, so totals above
            // Integer.MAX_VALUE wrap.
            size += frame.lastBufferSize;
        }
        return (int) size;
    }

    /**
     * @return 图片格式信息
     */
    public ImageFormat getImageFormat() {
        return ApngFormatChecker.APNG_FORMAT;
    }

    /**
     * @return 循环次数
     */
    @Override
    public int getLoopCount() {
        // Zero is the pipeline's value for looping without end.
        return 0;
    }

    /**
     * @param index 帧
     */
    @Override
    public AnimatedDrawableFrameInfo getFrameInfo(int index) {
        List<ApngFrame> frames = drawable.decoder.frames;
        ApngFrame frame = frames.get(index);
        // Offsets and size come from the frame, but every frame reports blending with the previous
        // one and no disposal.
        return new AnimatedDrawableFrameInfo(index,
                frame.xOffset,
                frame.yOffset,
                frame.width,
                frame.height,
                AnimatedDrawableFrameInfo.BlendOperation.BLEND_WITH_PREVIOUS,
                AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_DO_NOT);
    }

    @Override
    public AnimatedImageFrame getFrame(int index) {
        List<ApngFrame> frames = drawable.decoder.frames;
        return frames.get(index);
    }

    /**
     *
     * @return 帧数
     */
    @Override
    public int getFrameCount() {
        return drawable.decoder.frames.size();
    }

    /**
     *
     * @return 持续时间
     */
    @Override
    public int getDuration() {
        int duration = 0;
        List<ApngFrame> frames = drawable.decoder.frames;
        for (ApngFrame frame : frames) {
            // For example, three frames of 100 ms give 300.
            duration += frame.durationMs;
        }
        return duration;
    }


    /**
     * Whether this image can do the scaling itself.  If an image does not do scaling itself,
     * the drawable wrapper expects the image to provide decoded frames of the specified width
     * and height, so it can do the scaling.  Otherwise, it will simply draw at the requested
     * size.
     *
     * @return whether this image does scaling itself.
     */
    @Override
    public boolean doesRenderSupportScaling() {
        return false;
    }

    /**
     *
     * @return 帧持续时长
     */
    @Override
    public int[] getFrameDurations() {
        List<ApngFrame> frames = drawable.decoder.frames;
        int size = frames.size();
        int[] times = new int[size];
        for (int i = 0; i < size; i++) {
            // These are the same per-frame values that getDuration adds up, in frame order.
            times[i] = frames.get(i).durationMs;
        }
        return times;
    }

    /**
     * @return 帧的 Bitmap 配置
     */
    @Override
    public android.graphics.Bitmap.Config getAnimatedBitmapConfig() {
        return options.bitmapConfig;
    }
}

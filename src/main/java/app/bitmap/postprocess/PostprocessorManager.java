/*
 * Chains a list of Fresco postprocessors into one. process copies the source through a no-op
 * postprocessor, then feeds each processor's output bitmap into the next one and closes each
 * intermediate bitmap once it has been replaced. The cache key combines every processor's key in
 * list order. It is built on the first request and reused afterwards, so processors added after
 * that first request do not change it.
 */
package app.bitmap.postprocess;

import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.MultiCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.Postprocessor;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 后处理管理
 * <p>
 * 存在并发问题
 */
public final class PostprocessorManager implements com.facebook.imagepipeline.request.Postprocessor {

    /**
     * This is the cached combined key. It stays null until getPostprocessorCacheKey first runs.
     */
    @Nullable
    public MultiCacheKey cacheKey;

    /**
     * 处理器列表
     */
    @NotNull
    public final ArrayList<com.facebook.imagepipeline.request.Postprocessor> processors = new ArrayList<>();

    /**
     * This is a BasePostprocessor with no overrides. Its default process copies the source into a
     * newly allocated bitmap, which gives the chain a bitmap it owns from the start.
     */
    @NotNull
    public final NoopPostprocessor noopPostprocessor = new NoopPostprocessor();

    @NotNull
    @Override
    public final String getName() {
        return "ProcessorManager";
    }

    /**
     * 返回 mutli cache key
     * note： 存在并发风险
     */
    @NotNull
    @Override
    public final CacheKey getPostprocessorCacheKey() {
        MultiCacheKey multiCacheKey = cacheKey;
        if (multiCacheKey == null) {
            // Keys are gathered in list order, so the same processors in a different order give a
            // different combined key.
            ArrayList<CacheKey> keys = new ArrayList<CacheKey>();
            for (com.facebook.imagepipeline.request.Postprocessor postprocessor : processors) {
                keys.add(postprocessor.getPostprocessorCacheKey());
            }
            multiCacheKey = new MultiCacheKey(keys);
            cacheKey = multiCacheKey;
        }
        //noinspection DataFlowIssue
        return multiCacheKey;
    }

    @NotNull
    @Override
    public final CloseableReference<Bitmap> process(@NotNull Bitmap sourceBitmap, @NotNull PlatformBitmapFactory bitmapFactory) {
        CloseableReference<Bitmap> result = null;

        //复制原图
        result = noopPostprocessor.process(sourceBitmap, bitmapFactory);

        for (com.facebook.imagepipeline.request.Postprocessor processor : processors) {
            // cloneOrNull takes an extra reference, which keeps the input bitmap alive after
            // previous is closed below. If result is no longer valid, the clone is null and this
            // processor is skipped.
            CloseableReference<Bitmap> destBitmap = result.cloneOrNull();
            if (destBitmap == null) continue;
            try {
                Bitmap bitmap = destBitmap.get();
                if (bitmap == null) continue;
                CloseableReference<Bitmap> previous = result;
                result = processor.process(bitmap, bitmapFactory);
                // For example, with processors A and B: copy C0 feeds A and gives C1, then C0 is
                // closed. C1 then feeds B and gives C2, C1 is closed, and C2 is returned.
                CloseableReference.closeSafely(previous);
            } finally {
                // This drops the extra reference taken above. Together with closing previous, it
                // releases the input bitmap once the next output exists.
                CloseableReference.closeSafely(destBitmap);
            }
        }

        // With an empty processors list, the no-op copy itself is returned.
        return result;
    }


    /**
     * 空 PostProcess
     */
    public static final class NoopPostprocessor extends BasePostprocessor {
    }
}

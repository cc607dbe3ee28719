/*
 * Sets image-loader options to show a placeholder and a drawable, both sized by the given scale.
 * When caching is on, the drawable is reused from a weakly referenced cache as long as the cached
 * instance has no callback attached. Otherwise a new one is built and stored under the same key.
 */
package com.torveria.duapp.common.extension;

import android.graphics.drawable.Drawable;
import android.util.LongSparseArray;

import com.torveria.duapp.common.drawable.DrawableConfig;
import com.torveria.duapp.common.drawable.DrawableOptions;
import com.torveria.duapp.common.drawable.DuDrawableCache;
import com.torveria.duapp.common.drawable.ScaleSpec;
import com.torveria.duapp.common.drawable.DuErrorDrawable;
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class ErrorDrawableKt {
    /**
     * Every input to the key is a constant, so all calls share one cache slot.
     */
    @NotNull
    public static final void applyDrawableScale(@NotNull DuDrawableOptions duDrawableOptions, @NotNull DrawableScale drawableScale) {
        DrawableOptions placeholder = DrawableConfig.createPlaceholder(DrawableConfig.INSTANCE, 0, null, drawableScale.getValue(), 7);
        ScaleSpec value = drawableScale.getValue();
        DuErrorDrawable errorDrawable;
        // With caching off, each call builds a new drawable and nothing is stored.
        if (!DrawableConfig.cacheEnabled.get()) {
            errorDrawable = new DuErrorDrawable(-1, 0.0F, 286401076, value);
        } else {
            int hashSeed = DrawableOptions.hashSeed;
            // 缓存键由圆角与颜色计算得到
            long key = (Float.floatToIntBits(0.0F) - 31) * 31 + 286401076;
            DuDrawableCache errorDrawableCache = DrawableConfig.errorDrawableCache;
            Drawable drawable = errorDrawableCache.get(key);
            DuDrawableCache drawableCache = DrawableConfig.drawableCache;
            // A cached drawable with a non-null callback is still attached to a view. In that
            // case, or when the entry is missing or has been collected, a new drawable replaces
            // the cache entry.
            if (drawable != null && drawable.getCallback() == null
                    && drawable instanceof DuErrorDrawable) {
                new StringBuilder("DuErrorDrawable load from cache ! cache size : ")
                        .append(((LongSparseArray) drawableCache.lazyCache.getValue()).size());
                errorDrawable = (DuErrorDrawable) drawable;
            } else {
                errorDrawable = new DuErrorDrawable(-1, 0.0F, 286401076, value);
                // The write is guarded by a lock on the cache object and stores a WeakReference,
                // so the entry can be collected once nothing else holds the drawable.
                synchronized (errorDrawableCache) {
                    ((LongSparseArray) errorDrawableCache.lazyCache.getValue()).put(key, new WeakReference<>(errorDrawable));
                }
                new StringBuilder("DuErrorDrawable load from newInstance ! cache size : ")
                        .append(((LongSparseArray) drawableCache.lazyCache.getValue()).size());
            }
        }
        // The placeholder options and the drawable go into separate slots: the placeholder and the
        // loading drawable.
        duDrawableOptions.setPlaceholder(placeholder);
        duDrawableOptions.setLoadingDrawable(errorDrawable);
    }
}

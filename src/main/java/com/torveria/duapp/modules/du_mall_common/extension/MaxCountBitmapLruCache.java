/*
 * Bitmap cache keyed by ImageSpanBitmapCacheKey whose capacity counts entries, not bytes.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.torveria.duapp.modules.du_mall_common.utils.CommonExtensionKt;

public class MaxCountBitmapLruCache extends LruCache<ImageSpanBitmapCacheKey, Bitmap> {
    @Override
    public final int sizeOf(ImageSpanBitmapCacheKey imageSpanBitmapCacheKey, Bitmap bitmap) {
        CommonExtensionKt.doOnDebugDuLog(new SizeOfLogMessage(imageSpanBitmapCacheKey, bitmap.getAllocationByteCount()));
        // The base sizeOf returns 1 per entry, so the constructor's maxSize is an entry count. The
        // bitmap's byte size only goes to the debug log.
        return super.sizeOf(imageSpanBitmapCacheKey, bitmap);
    }

    public MaxCountBitmapLruCache(int i) {
        super(i);
    }
}

/*
 * applyOptions calls bindView at once when extras flag the options applied, else posts a runnable
 * to the main handler; fetchBitmap turns the callback-based load into a suspend call resuming with
 * the bitmap or null, and fetchBitmapWithCache passes that call to a keyed memory cache.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.graphics.Bitmap
import androidx.core.os.TraceCompat
import androidx.room.AsyncApplyRunnable
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

fun DuDrawableOptions.applyOptions() {
    // Only a Boolean true counts; null extras or a missing flag take the posting branch.
    val isApplied = extras?.get("is_applied") == true
    if (isApplied) {
        TraceCompat.beginSection("DuImageOptions#applay")

        bindView()

        TraceCompat.endSection()
    } else {
        DuThreadPool.mainHandler.post(AsyncApplyRunnable(this, 1))
    }
}

suspend fun DuRequestOptions.fetchBitmap(): Bitmap? {
    return suspendCancellableCoroutine {
        bitmapCallback = { bitmap -> it.resume(bitmap) }
        failureCallback = { _ -> it.resume(null) }
        load()
    }
}


suspend fun DuRequestOptions.fetchBitmapWithCache(key: ImageSpanBitmapCacheKey): Bitmap? {
    return ImageSpanBitmapMemoryCache.getOrLoad(key) {
        fetchBitmap()
    }
}

/*
 * Receives Fresco's bitmap pool events and reacts only to the hard cap. On the first hard-cap
 * event, it trims the bitmap memory cache as if memory were critically low in the foreground,
 * guarded by a global flag. Later hard-cap events are throttled to one per minute, and when debug
 * mode is on they log the cache's image count, byte size and debug data. Other pool events are
 * ignored.
 */
package com.torveria.duapp.libs.duimageloaderview.initialization

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.logging.FLog
import com.facebook.common.memory.MemoryTrimType
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.memory.BasePool
import com.facebook.imagepipeline.memory.PoolStatsTracker
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig

/**
 * One shared instance is handed to the bitmap pool config by DuImageInitializer.Builder.build().
 */
class DuOpPoolStatsTracker : PoolStatsTracker {

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Starting at 0, so the first hard-cap event always passes the throttle.
     */
    var lastTrimTime = 0L
    /**
     * One minute, in milliseconds.
     */
    val minIntervalMs = 60 * 1000

    //context外部赋值
    var context: Context? = null

    /**
     * Created on first access under a lock, so every caller gets the same tracker.
     */
    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DuOpPoolStatsTracker() }
    }

    override fun onHardCapReached() {
        FLog.e("DuOpPoolStatsTracker", "onHardCapReached")

        // Because the flag is global, this trim happens only until something resets
        // DuImageGlobalConfig.hardCapHandled.
        if (!DuImageGlobalConfig.hardCapHandled) {
            DuImageGlobalConfig.hardCapHandled = true
            mainHandler.postDelayed({
            }, minIntervalMs.toLong())
            Fresco.getImagePipeline().bitmapMemoryCache
                .trim(MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground)
        }

        val current = System.currentTimeMillis()
        // Example: with lastTrimTime at 100000, a call at 130000 returns here, and a call at
        // 160000 or later goes on.
        if (current < lastTrimTime + minIntervalMs) return
        lastTrimTime = current

        val isDebug = DuImageGlobalConfig.debugState.debugEnabled

        // Only in debug mode does the throttled path do anything beyond updating lastTrimTime.
        if (isDebug) {
            // 统计内存信息
            val cache = Fresco.getImagePipeline().bitmapMemoryCache
            FLog.w(
                "DuOpPoolStatsTracker",
                "bitmap memory cache: ${cache.count} images, ${cache.sizeInBytes} bytes, ${cache.debugData}"
            )
        }
    }

    override fun onSoftCapReached() {
    }

    override fun setBasePool(pool: BasePool<*>) {
    }

    override fun onValueReuse(bytesInUse: Int) {
    }

    override fun onFree(bytes: Int) {
    }

    override fun onAlloc(bytes: Int) {
    }

    override fun onValueRelease(bytesInUse: Int) {
    }

}

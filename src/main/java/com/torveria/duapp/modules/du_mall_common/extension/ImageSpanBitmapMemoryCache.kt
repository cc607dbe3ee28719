/*
 * Keeps bitmaps for image spans in memory by key, and lets only one load per key run at a time.
 * Each bitmap is stored in two places: a concurrent map that get reads, and a count-limited LRU
 * cache whose removal hook deletes the matching map entry, so the map follows what the LRU keeps.
 * put and the cleanup in get hold one lock so that both structures change together. getOrLoad
 * checks the cache first. Only the first caller for a key runs the loader, and later callers wait
 * for its deferred result.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.graphics.Bitmap
import app.debug.EnvFlags
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.utils.ExceptionReporter
import com.torveria.duapp.modules.du_mall_common.utils.doOnDebugDuLog
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.ConcurrentHashMap

/**
 * 内容中的 ImageSpan 对应的 Bitmap 的专用内存缓存
 */
internal object ImageSpanBitmapMemoryCache {

    private val lock = Any()
    private val bitmaps = ConcurrentHashMap<ImageSpanBitmapCacheKey, Bitmap>()
    private val pendingLoads = ConcurrentHashMap<ImageSpanBitmapCacheKey, CompletableDeferred<Bitmap?>>()
    private val bitmapCache = object : MaxCountBitmapLruCache(20) {
        override fun entryRemoved(
            evicted: Boolean,
            key: ImageSpanBitmapCacheKey,
            oldValue: Bitmap,
            newValue: Bitmap?
        ) {
            key as ImageSpanBitmapCacheKey
            oldValue as Bitmap
            newValue as Bitmap?
            if (newValue == null) {
                doOnDebugDuLog { "entryRemoved： key = ${key.imageUrl}" }
                // Only a removal with no replacement clears the map, and remove(key, oldValue)
                // leaves the entry alone if a newer bitmap is now stored under that key.
                bitmaps.remove(key, oldValue)
            }
        }
    }

    fun get(key: ImageSpanBitmapCacheKey): Bitmap? {
        val cache = bitmaps.get(key)
        // A recycled bitmap counts as a miss: it is purged from both structures and null is
        // returned, so the caller reloads it.
        return if (cache == null || cache.isRecycled) {
            if (cache != null) {
                doOnDebugDuLog { "bitmap 缓存被释放： key = ${key.imageUrl}" }
                synchronized(lock) {
                    bitmaps.remove(key, cache)
                    // 同时清理掉 bitmapCache
                    val lru = bitmapCache.get(key) as Bitmap?
                    if (lru === cache || lru == null || lru.isRecycled) {
                        bitmapCache.remove(key)
                    }
                }
            }
            null
        } else {
            doOnDebugDuLog { "命中缓存： key = ${key.imageUrl}" }
            cache
        }
    }

    fun put(key: ImageSpanBitmapCacheKey, bitmap: Bitmap) {
        if (bitmap.isRecycled) return
        val allocationByteCount = bitmap.allocationByteCount
        // Bitmaps over 102,400 bytes are reported instead of cached. For example, a 200×200
        // ARGB_8888 bitmap takes 160,000 bytes and is rejected.
        if (allocationByteCount > 100 * 1024) {
            // 图片内存大小超出限制，不缓存
            val message = "图片内存大小超出限制：key = ${key.imageUrl}, byteCount = $allocationByteCount"
            doOnDebugDuLog { message }
            if (EnvFlags.isDebug) {
                ToastUtils.showToast(message)
            }
            ExceptionReporter.reportException(
                "pd_bitmap_memory_cache",
                RuntimeException(message),
            )
            return
        }
        synchronized(lock) {
            bitmaps.put(key, bitmap)
            bitmapCache.put(key, bitmap)
        }
    }

    suspend fun getOrLoad(key: ImageSpanBitmapCacheKey, block: suspend () -> Bitmap?): Bitmap? {
        val cache = get(key)
        if (cache != null) return cache

        val deferred = CompletableDeferred<Bitmap?>()
        val pending = pendingLoads.putIfAbsent(key, deferred)
        // Calling get again lets a waiter return at once when the running load has already stored
        // its bitmap.
        return if (pending != null) {
            // 已有同一 key 的加载在进行，等待其结果
            get(key) ?: pending.await()
        } else {
            try {
                val result = block().takeIf { it != null && !it.isRecycled }
                if (result != null) {
                    put(key, result)
                }
                deferred.complete(result)
                result
            } catch (e: Throwable) {
                // Completing with null releases any waiters instead of leaving them suspended,
                // while the exception still reaches this caller.
                deferred.complete(null)
                throw e
            } finally {
                pendingLoads.remove(key, deferred)
            }
        }
    }
}

package com.torveria.duapp.common.drawable

import android.graphics.drawable.Drawable
import android.util.LongSparseArray
import java.lang.ref.WeakReference

/**
 * Drawables kept by key through weak references, so a cached drawable lives only while a view
 * holds it.
 */
class DuDrawableCache {
    @JvmField
    val lazyCache: Lazy<LongSparseArray<WeakReference<Drawable>>> = lazy { LongSparseArray<WeakReference<Drawable>>() }

    @Synchronized
    fun get(key: Long): Drawable? = lazyCache.value.get(key)?.get()

    @Synchronized
    fun put(key: Long, drawable: Drawable) {
        lazyCache.value.put(key, WeakReference(drawable))
    }
}

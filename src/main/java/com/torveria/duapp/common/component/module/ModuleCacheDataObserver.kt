/*
 * Keeps a module section's span-index cache and item-type cache consistent with adapter changes.
 * Every change notification calls invalidateCache with the first affected position; moves use the
 * smaller of the two positions, and a full onChanged counts as position 0. The delegate's span
 * lookup always drops its own caches, while the two sparse caches passed in are either cleared or
 * trimmed from that position onward.
 */
package com.torveria.duapp.common.component.module

import android.util.SparseArray
import android.util.SparseIntArray
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

class ModuleCacheDataObserver(
    private val delegate: ModuleAdapterDelegate,
    private val spanIndexCache: SparseIntArray,
    private val holderCache: SparseArray<ModuleItemType<*>>
) : RecyclerView.AdapterDataObserver() {
    private fun invalidateCache(positionStart: Int) {
        // Runs only if the delegate has already built its span lookup.
        delegate.gridSpanLookupCache?.second?.let {
            it.invalidateSpanIndexCache()
            it.invalidateSpanGroupIndexCache()
        }
        // 不是ModuleSpanSizeLookup自定义的缓存
        if (positionStart <= 0) {
            // A start of 0 or less clears both caches entirely.
            spanIndexCache.clear()
            holderCache.clear()
        } else {
            var size = spanIndexCache.size()
            // 简单的管理下缓存，移除后边的，但不移除前边的；size < 10 或位置在前半部分时全部清除
            if (size > 0 && positionStart <= spanIndexCache.keyAt(size - 1)) {
                // indexOfKey returns the bitwise inverse of the insertion point when the key is
                // absent, so inv() gives the first cached key above positionStart. Example with
                // keys 0..19: positionStart 15 gives index 15 ≥ 10, so entries 15..19 are removed
                // and 0..14 kept. positionStart 5 gives index 5 < 10, so the whole cache is
                // cleared.
                var index: Int = spanIndexCache.indexOfKey(positionStart)
                if (index < 0) {
                    index = index.inv()
                }
                if (size >= 10 && index >= size / 2) {
                    while (index <= --size) {
                        spanIndexCache.removeAt(size)
                    }
                } else {
                    spanIndexCache.clear()
                }
            }
            size = holderCache.size()
            // The item-type cache is never trimmed: any change at or before its last key clears it
            // completely.
            if (size > 0 && positionStart <= holderCache.keyAt(size - 1)) {
                holderCache.clear()
            }
        }
    }

    override fun onChanged() {
        super.onChanged()
        invalidateCache(0)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        invalidateCache(positionStart)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        invalidateCache(positionStart)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        invalidateCache(min(fromPosition, toPosition))
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        invalidateCache(positionStart)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        super.onItemRangeChanged(positionStart, itemCount, payload)
        invalidateCache(positionStart)
    }
}

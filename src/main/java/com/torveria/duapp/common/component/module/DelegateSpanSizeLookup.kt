/*
 * Adapts a ModuleSpanSizeLookup to ModuleGridLayoutHelper's SpanLookup. It subtracts
 * mStartPosition so each global layout position becomes the position inside this section, and it
 * clears the wrapped lookup's caches along with its own.
 */
package com.torveria.duapp.common.component.module

import androidx.recyclerview.widget.ModuleSpanSizeLookup

class DelegateSpanSizeLookup(val lookup: ModuleSpanSizeLookup) :
    ModuleGridLayoutHelper.SpanLookup() {
    override fun getCachedSpanIndex(position: Int, spanCount: Int): Int {
        return lookup.getSpanIndex(position - mStartPosition, spanCount)
    }

    override fun getSpanSize(position: Int): Int {
        return lookup.getSpanSize(position - mStartPosition)
    }

    override fun invalidateCache() {
        super.invalidateCache()
        lookup.invalidateSpanIndexCache()
        lookup.invalidateSpanGroupIndexCache()
    }
}

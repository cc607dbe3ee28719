/*
 * Presents the module items as an endless loop. The item count is Integer.MAX_VALUE whenever items
 * exist, and every position-based override maps its position with position % items.size before
 * calling the base NormalModuleAdapter.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import com.torveria.duapp.common.component.module.ModuleAdapterDelegate
import com.torveria.duapp.common.component.module.NormalModuleAdapter

/**
 * Reports an effectively unlimited item count and wraps every position onto the real items.
 */
class InfiniteModuleAdapter @JvmOverloads constructor(startIndex: Int = 0) :
    NormalModuleAdapter(false, 0) {
    /**
     * Item provider built over this adapter, returned from getDelegate in place of the base
     * delegate.
     */
    private val infiniteDelegate: ModuleAdapterDelegate = ModuleAdapterDelegate(this, InfiniteItemProvider(this), columnCount)

    override fun getItemCount(): Int {
        // Zero when there are no items, so the list shows nothing.
        return if (items.isEmpty()) 0 else Integer.MAX_VALUE
    }

    override fun getItem(position: Int): Any? {
        // With 3 items, position 7 resolves to 7 % 3 = 1, the second item.
        return items.getOrNull(position % items.size)
    }

    override fun getDelegate(): ModuleAdapterDelegate {
        return infiniteDelegate
    }

    override fun onBindViewHolder(holder: MCommonViewHolder, position: Int) {
        super.onBindViewHolder(holder, (position % items.size))
    }

    override fun getSpanSize(position: Int): Int {
        return super.getSpanSize((position % items.size))
    }

    override fun refreshItem(position: Int) {
        super.refreshItem((position % items.size))
    }

    override fun findPositionInType(position: Int, type: String): Int {
        return super.findPositionInType((position % items.size), type)
    }

    override fun getItemTypeName(position: Int): String {
        return super.getItemTypeName((position % items.size))
    }
}

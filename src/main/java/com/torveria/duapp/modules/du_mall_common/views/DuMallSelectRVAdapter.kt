/*
 * Module adapter that makes ISelectable items selectable in the list. When an item is bound to a
 * view that implements ModuleAvailability and reports itself available, the view's selected state
 * mirrors the item and a SelectableClickListener holding this adapter handles clicks. The selected
 * and selectable counts are recomputed by scanning every item on each call.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.component.module.ModuleAvailability
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.ISelectable

open class DuMallSelectRVAdapter : DuModuleAdapter(0) {

    val selectAllFlag: Boolean? = false

    val selectedCountText: String = androidx.camera.core.impl.utils.b_2.b(
        getStringRes(2131756457),
        "%d",
        getStringRes(2131756458)
    )

    val maxSelectCount = 50

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
            }
        })
    }

    /**
     * Items that are not ISelectable are ignored, so for items A (selected), B (not selected) and
     * C (not selectable) the result is 1.
     */
    fun getSelectedCount(): Int {
        var count = 0
        for (item in items) {
            if (item is ISelectable && item.isSelected) {
                count++
            }
        }
        return count
    }

    /**
     * Final so subclasses cannot skip the selection wiring; views that are unavailable get no
     * click listener here.
     */
    final override fun bindItemView(itemView: View, position: Int, item: Any?) {
        super.bindItemView(itemView, position, item)
        if (itemView is ModuleAvailability && itemView.isAvailable() && item is ISelectable) {
            itemView.isSelected = item.isSelected
            itemView.setOnClickListener(SelectableClickListener(this, item, itemView))
        }
    }

    fun getSelectableCount(): Int {
        var count = 0
        for (item in items) {
            if (item is ISelectable) {
                count++
            }
        }
        return count
    }
}

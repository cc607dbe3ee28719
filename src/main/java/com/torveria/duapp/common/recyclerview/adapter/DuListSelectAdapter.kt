/*
 * Adds selection to DuListAdapter for Selectable items. Each item's itemIsSelected flag is
 * mirrored in selectedItems, and selectedPosition tracks the single-choice selection. A click
 * installed in onBeforeBind calls toggleSelect, which flips the flag, clears the previous single
 * selection through updateSingleSelect, tells selectListener and rebinds the row with the
 * refresh_select payload. addItems appends rows and replays selection for items that arrive
 * already selected. selectMode is fixed at 1, so the single-choice rules are the ones applied.
 */
package com.torveria.duapp.common.recyclerview.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder

abstract class DuListSelectAdapter<Select : Selectable> : DuListAdapter<Select>() {
    /**
     * Called with the position and the item's new selected state.
     */
    var selectListener: SelectionListener<Select>? = null

    // 1: single choice, 2: multiple choice
    val selectMode = 1
    /**
     * While false, no long-click listener is installed and onLongPressSelect returns false.
     */
    val selectOnLongPress = false
    /**
     * Position of the single-choice selection, or NO_POSITION when none is recorded.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Holds the items whose flag is set; toggleSelect, deselectItem and addItems change the flag
     * and this list together.
     */
    val selectedItems = ArrayList<Select>()
    /**
     * Checked only when selectMode is 2.
     */
    val maxSelectCount = Int.MAX_VALUE
    /**
     * While false, clicks do not toggle and notifySelectChanged reports nothing.
     */
    var selectEnabled = true

    /**
     * When false, clicking an already selected item leaves it selected (see toggleSelect).
     */
    open fun isMultiSelectable(): Boolean {
        return multiSelectable
    }

    @JvmField
    var multiSelectable = false

    open fun setMultiSelectable(isMultiSelectable: Boolean) {
        multiSelectable = isMultiSelectable
    }

    final override fun onBeforeBind(holder: DuViewHolder<Select>) {
        // Listeners are set only on holders marked selectable, and each bind replaces the itemView
        // listeners.
        if (holder.selectable) {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The position is read at click time, so it reflects moves made since the
                    // bind.
                    val position = holder.adapterPosition
                    if (isInvalidPosition(position)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return
                    }
                    val item = if (isInvalidPosition(position)) null else items[position]
                    if (item != null && selectEnabled) {
                        toggleSelect(holder, position, item)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            })

            if (selectOnLongPress) {
                holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View): Boolean {
                        val position = holder.adapterPosition
                        val item = if (isInvalidPosition(position)) null else items[position]
                        return item != null
                                && !isInvalidPosition(position)
                                && onLongPressSelect(holder, position, item)
                    }
                })
            }
        }
    }

    final override fun bindHolder(holder: DuViewHolder<Select>, position: Int) {
        super.bindHolder(holder, position)
    }

    final override fun bindHolderWithPayloads(
        holder: DuViewHolder<Select>,
        position: Int,
        payloads: List<Any>
    ) {
        super.bindHolderWithPayloads(holder, position, payloads)
    }

    /**
     * 更新单选条目
     * @param select 选中位置
     */
    fun updateSingleSelect(select: Int) {
        // Example: selectedPosition 2 and select 5 deselect item 2, report (2, false), rebind row
        // 2 with refresh_select and store 5. A repeat of the same position returns at once.
        if (selectMode == 1) {
            if (select == selectedPosition) return
            // Skips NO_POSITION and positions left stale after items shrank.
            if (selectedPosition in 0..(items.size - 1)) {
                val item = items[selectedPosition]
                val needRefreshSelectChanged = deselectItem(item)

                if (needRefreshSelectChanged) {
                    notifySelectChanged(selectedPosition, item)
                    notifyItemChanged(selectedPosition, refresh_select)
                }
            }
            selectedPosition = select
        }
    }

    /**
     * 长按选择item
     */
    fun onLongPressSelect(
        holder: DuViewHolder<Select>,
        position: Int,
        item: Select
    ): Boolean {
        if (!selectOnLongPress) {
            return false
        }
        // If selection was off, a long press turns it on, clears every item's selection, reports
        // each item that really changed, rebinds all rows once and then selects the pressed item.
        if (!selectEnabled) {
            selectEnabled = true
            selectedPosition = RecyclerView.NO_POSITION
            setMultiSelectable(selectMode != 1)
            if (items.isNotEmpty()) {
                val itemCount = items.size
                for (index in 0 until itemCount) {
                    val i = items[index]
                    if (deselectItem(i)) {
                        notifySelectChanged(index, i)
                    }
                }
                notifyItemRangeChanged(0, itemCount, refresh_select)
            }
        }
        toggleSelect(holder, position, item)
        return true
    }

    fun toggleSelect(holder: DuViewHolder<Select>, position: Int, item: Select) {
        // In single mode a click on a selected item never deselects it.
        if (item.itemIsSelected && !isMultiSelectable()) {
            return
        }

        // In multi mode a new selection is refused once selectedItems reaches maxSelectCount.
        if (selectMode == 2
            && !item.itemIsSelected && selectedItems.size >= maxSelectCount
        ) {
            return
        }
        // A selected item is deselected, giving true only if it was in selectedItems. An
        // unselected one is flagged and appended, and ArrayList.add returns true.
        val needRefreshSelectChanged =
            if (item.itemIsSelected) {
                deselectItem(item)
            } else if (item.itemIsSelected && selectedItems.contains(item)) {
                false
            } else {
                item.itemIsSelected = true
                selectedItems.add(item)
            }

        if (needRefreshSelectChanged) {
            // The previous single selection is cleared and reported before this item's change is
            // reported.
            updateSingleSelect(position)

            if (selectEnabled && selectListener != null) {
                selectListener!!.onSelectionChanged(position, item.itemIsSelected)
                if (selectedItems.isEmpty()) {
                }
            }
            // The payload makes RecyclerView use the payload bind path for this row.
            notifyItemChanged(position, refresh_select)
        }
    }

    /**
     * Returns true only when the item was removed from selectedItems; null gives false.
     */
    fun deselectItem(item: Select?): Boolean {
        if (item == null) {
            return false
        }
        // An item that is flagged but absent from the list gets its flag cleared below and still
        // returns false.
        if (!item.itemIsSelected && selectedItems.contains(item).not()) {
            return false
        }
        item.itemIsSelected = false
        return selectedItems.remove(item)
    }

    fun notifySelectChanged(position: Int, item: Select) {
        if (!selectEnabled) {
            return
        }
        // Needs an attached adapter, and reports only when the position has a holder in the
        // layout; off-screen positions are not reported.
        val holder = recyclerView!!.findViewHolderForAdapterPosition(position)
        if (holder is DuViewHolder<*>) {
            if (selectEnabled && selectListener != null) {
                selectListener!!.onSelectionChanged(position, item.itemIsSelected)
                if (selectedItems.isEmpty()) {
                }
            }
        }
    }


    /**
     * Example: 4 items plus 3 new ones call notifyItemRangeInserted(4, 3), while the first fill of
     * an empty list calls notifyDataSetChanged.
     */
    fun addItems(items: List<Select>) {
        val isEmpty = items.isEmpty()
        if (!isEmpty) {
            val itemCountBefore = this.items.size
            this.items.addAll(items)
            val itemCountAfter = this.items.size
            val itemCountOffset = itemCountAfter - itemCountBefore
            if (itemCountBefore == 0) {
                notifyDataSetChanged()
            } else {
                notifyItemRangeInserted(itemCountBefore, itemCountOffset)
            }
        }

        // The flag of each pre-selected item is cleared first so the selection path below selects
        // it again. indexOf finds the first equal item. In single mode two pre-selected items at 0
        // and 1 end with only 1 selected, because updateSingleSelect(1) deselects item 0.
        for (append in items) {
            if (append.itemIsSelected) {
                append.itemIsSelected = false
                val index = this.items.indexOf(append)
                if (isInvalidPosition(index)) {
                    continue
                }
                val item = this.items[index]
                if (selectMode == 2 && !item.itemIsSelected && selectedItems.size >= maxSelectCount) {
                    continue
                }
                updateSingleSelect(index)

                val needRefreshSelectChanged =
                    if (item.itemIsSelected && selectedItems.contains(item)) {
                        false
                    } else {
                        item.itemIsSelected = true
                        selectedItems.add(item)
                    }

                if (needRefreshSelectChanged) {
                    notifySelectChanged(index, item)
                    notifyItemChanged(index, refresh_select)
                }
            }
        }
    }


    /**
     * Clears without notifying the RecyclerView, and leaves each item's itemIsSelected flag as it
     * was.
     */
    fun clearItems(resetSelect: Boolean) {
        selectedPosition = RecyclerView.NO_POSITION
        selectedItems.clear()
        items.clear()
    }

    companion object {
        /**
         * Payload that marks a rebind caused by a selection change.
         */
        const val refresh_select = "DuListSelectAdapter\$refresh_select"
    }
}

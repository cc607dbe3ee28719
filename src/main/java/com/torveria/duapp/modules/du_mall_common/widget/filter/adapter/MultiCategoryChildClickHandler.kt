/*
 * Handles a tap on a child option. It finds the owning group in the outer adapter by group key,
 * toggles the option, clears its siblings when single-select, refreshes the grid and forwards the
 * event.
 */
package com.torveria.duapp.modules.du_mall_common.widget.filter.adapter

import com.torveria.duapp.modules.du_mall_common.widget.filter.model.FilterData

class MultiCategoryChildClickHandler(
    val adapter: MultiCategoryFilterAdapter,
    val viewHolder: MultiCategoryFilterAdapter.MultiCategoryFilterViewHolder
) : MultiCategoryChildAdapter.ItemClickListener {
    override fun onItemClick(filterData: FilterData, group: String, position: Int) {
        val filterItem = adapter.items.find { it.group == group } ?: return
        // Once any option whose level is not "3" is clicked, this flag stays true. Level-3 clicks
        // leave it as it was.
        filterItem.isFirstLevelClicked = filterItem.isFirstLevelClicked || filterData.level != "3"

        filterData.isSelected = !filterData.isSelected

        if (!viewHolder.multiSelect) {
            viewHolder.childAdapter.items.forEach {
                if (it != filterData) it.isSelected = false
            }
        }
        viewHolder.childAdapter.notifyDataSetChanged()

        adapter.listener?.onItemClick(filterItem, filterData, position)
    }
}

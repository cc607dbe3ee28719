/*
 * Keeps two selection maps for a FilterView, keyed by item key: a working copy changed by item
 * clicks and price input, and a confirmed copy that is replaced from the working copy on confirm.
 * Reset clears one group or every group from both maps. Dismissing a label view rolls the working
 * copy back to the confirmed one and restores the isSelected flags. setFilterGroups moves
 * selections onto the item objects of freshly loaded groups, and syncSelectionState copies flags
 * from another group list into the stored groups. View callbacks are wired once in init, and each
 * one updates the maps before calling the matching public callback field.
 */
package com.torveria.duapp.modules.du_mall_common.search.filter

import com.torveria.duapp.modules.du_mall_common.filter.model.FilterEventExtInfo
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel
import com.torveria.duapp.modules.du_mall_common.filter.model.ViewType
import com.torveria.duapp.modules.du_mall_common.search.widget.UniversalFilterLabel
import com.torveria.duapp.modules.du_mall_common.search.widget.UniversalFilterMenu

/**
 * 统一的筛选管理助手类
 *
 * splitTabOutside 是否拆分 tabOutside 数据，拆分后的数据需要与原始接口数据组进行同步
 */
class UniversalFilterHelper(
    internal val filterView: FilterView,
    private val splitTabOutside: Boolean
) {

    /**
     * Insertion-ordered map of confirmed items. Its lists are separate copies from tempSelections,
     * but the item objects are shared, so a flag change on an item shows in both maps.
     */
    internal val confirmedSelections = LinkedHashMap<String, MutableList<FilterItemModel>>()


    /**
     * 用于暂时存储用户的选择，点击确认的时候，会把这里存储的信息赋予confirmedSelections里，当关闭的时候，将数据回滚为confirmedSelections
     */
    internal val tempSelections = LinkedHashMap<String, MutableList<FilterItemModel>>()

    /**
     * Holds the unsplit groups from the last setFilterGroups call; syncSelectionState searches
     * these to find the items it updates.
     */
    internal val groupList: ArrayList<Any> = ArrayList()

    var onItemClick: ((FilterItemModel, FilterEventExtInfo) -> Unit)? = null
    var onConfirmClick: ((FilterGroupModel?, FilterEventExtInfo) -> Unit)? = null
    var onResetClick: ((FilterGroupModel?, FilterEventExtInfo) -> Unit)? = null
    var onLabelExposure: ((Int, FilterGroupModel) -> Unit)? = null
    var onViewShow: ((String) -> Unit)? = null

    init {
        // Relies on isSelected as already set by the view. A single-select item replaces
        // everything under its key, a multi-select item is appended, and a deselected item is
        // removed.
        filterView.setOnFilterItemClickEvent { itemData, eventExtInfo ->
            // 获取或创建当前key的选择组
            val selections = tempSelections[itemData.key] ?: mutableListOf()
            if (itemData.isSelected) {
                if (itemData.isSingleSelect) {
                    selections.clear()
                    selections.add(itemData)
                } else {
                    selections.add(itemData)
                }
            } else {
                selections.remove(itemData)
            }
            // The write-back is needed because a list created just above for a new key is not yet
            // in the map.
            tempSelections[itemData.key] = selections
            onItemClick?.invoke(itemData, eventExtInfo)
        }

        filterView.setOnFilterConfirmClickEvent { data, eventExtInfo ->
            tempSelections.mapValues {
                it.value.find { it.type == ViewType.TYPE_PRICE_INPUT }
                    ?.apply {
                        // 判断用户在输入框的时候，是否有把前面的值填更大
                        val highest = tempHighest ?: -1L
                        // A blank bound counts as -1, so the check below can tell when either side
                        // is missing.
                        val lowest = tempLowest ?: -1L
                        // If either side is blank, the typed values are stored unchanged; for
                        // example, tempLowest 100 with tempHighest null stores lowest 100 and
                        // highest null.
                        if (highest < 0 || lowest < 0) {
                            // 如果其中一个小于零，取保存的最后值为最新值
                            this.lowest = tempLowest
                            this.highest = tempHighest
                        } else {
                            // When both sides are present they are ordered, so typing 500 then 100
                            // stores lowest 100 and highest 500.
                            this.lowest = highest.coerceAtMost(lowest)
                            this.highest = highest.coerceAtLeast(lowest)
                        }
                    }
            }
            // The price fix-up has to run first so the confirmed copy holds the ordered bounds.
            copySelections(tempSelections, confirmedSelections)
            onConfirmClick?.invoke(data, eventExtInfo)
        }

        filterView.setOnFilterResetEvent { data, eventExtInfo ->
            resetSelections(data)
            onResetClick?.invoke(data, eventExtInfo)
        }

        filterView.setOnFilterViewShow { key ->
            onViewShow?.invoke(key)
        }
        (filterView as? UniversalFilterMenu)?.onPriceChangeEvent = { item, isConfirm ->
            // 获取或创建当前key的选择组
            val selections = tempSelections[item.key] ?: mutableListOf()
            if (item.isSelected) {
                selections.clear()
                selections.add(item)
            } else {
                selections.remove(item)
            }
            tempSelections[item.key] = selections
            if (isConfirm) {
                onItemClick?.invoke(item, FilterEventExtInfo.DEFAULT)
            }


        }
        (filterView as? UniversalFilterLabel)?.onLabelFilterDismiss = {
            revertSelections()
        }
        (filterView as? UniversalFilterLabel)?.onLabelFilterExposure = { index, groupData ->
            onLabelExposure?.invoke(index, groupData)
        }
    }

    /**
     * Adds the item to both maps, creating a key's list when absent. It skips items the list
     * already contains, so repeated calls add no duplicates.
     */
    private fun addSelection(key: String, itemData: FilterItemModel) {
        if (confirmedSelections[key] == null) {
            confirmedSelections[key] = mutableListOf()
        }

        if (confirmedSelections[key]?.contains(itemData) != true) {
            confirmedSelections[key]?.add(itemData)
        }

        if (tempSelections[key] == null) {
            tempSelections[key] = mutableListOf()
        }

        if (tempSelections[key]?.contains(itemData) != true) {
            tempSelections[key]?.add(itemData)
        }

    }

    /**
     * Given a group, clears only that group's entries in both maps; given null, empties both maps
     * and clears every stored item's flag and price bounds. The view is refreshed in either case.
     */
    internal fun resetSelections(groupModel: FilterGroupModel?) {
        val temp = tempSelections
        val confirm = confirmedSelections
        if (groupModel != null) {
            // 重置指定 group
            resetGroupSelections(confirm, groupModel)
            resetGroupSelections(temp, groupModel)
        } else {
            // 重置所有
            clearSelections(confirm)
            clearSelections(temp)
        }

        filterView.resetFilter()
    }

    /**
     * Order matters: every working item is unselected first, then the confirmed items are selected
     * again, so an item held in both maps ends up selected.
     */
    internal fun revertSelections() {
        // 将 tempSelections 恢复为 confirmedSelections 的状态
        tempSelections.forEach { (_, items) ->
            items.forEach {
                it.isSelected = false
            }
        }

        confirmedSelections.forEach { (_, items) ->
            items.forEach {
                it.isSelected = true
            }
        }

        copySelections(confirmedSelections, tempSelections)
        filterView.resetFilter()
    }

    companion object {


        /**
         * Returns true when at least one key's list holds a selected item; an empty map gives
         * false.
         */
        fun hasSelected(fromMap: LinkedHashMap<String, MutableList<FilterItemModel>>): Boolean {
            return fromMap.filter { (_, value) ->
                value.firstOrNull { it.isSelected }
                    ?.isSelected == true
            }.isNotEmpty()

        }

        /**
         * Items are unselected and their price bounds cleared before the map is emptied, because
         * the same item objects also sit in the group data.
         */
        private fun clearSelections(fromMap: MutableMap<String, MutableList<FilterItemModel>>) {
            fromMap.forEach { (_, items) ->
                items.forEach {
                    it.isSelected = false
                    it.highest = null
                    it.lowest = null
                }
            }
            fromMap.clear()
        }

        /**
         * For a single-select group, only items whose groupWithTitle matches the group are
         * cleared, so other items stored under the same key survive; the key is dropped once its
         * list is empty. For a multi-select group, the whole key is cleared and removed.
         */
        private fun resetGroupSelections(
            fromMap: MutableMap<String, MutableList<FilterItemModel>>,
            group: FilterGroupModel
        ) {
            val groupKey = group.group
            val items = fromMap[groupKey] ?: return // 找不到 key 就直接跳过

            if (group.isSingleSelect) {
                // 单选，只清除对应的值
                val itemsToReset = items.filter { it.groupWithTitle == group.groupWithTitle }
                itemsToReset.forEach { item ->
                    item.isSelected = false
                    item.highest = null
                    item.lowest = null
                }
                items.removeAll { it.groupWithTitle == group.groupWithTitle }

                // 如果 group 内没有数据了，就删除 key
                if (items.isEmpty()) {
                    fromMap.remove(groupKey)
                }
            } else {
                // 多选，清除全部
                items.forEach { item ->
                    item.isSelected = false
                    item.highest = null
                    item.lowest = null
                }
                // 直接清除这个 key
                fromMap.remove(groupKey)
            }
        }

        /**
         * Replaces the contents of toMap with new lists that hold the same item objects, so adding
         * to or removing from one map's lists leaves the other map's lists alone.
         */
        private fun copySelections(
            fromMap: Map<String, MutableList<FilterItemModel>>,
            toMap: MutableMap<String, MutableList<FilterItemModel>>
        ) {
            toMap.clear()
            fromMap.forEach { (key, items) ->
                toMap[key] = items.toMutableList() // 创建每个列表的副本
            }
        }
    }


    /**
     * The first pass carries old confirmed items over to the new groups: an item moves across when
     * a new group with the same key has an item with the same id and text and the old item is
     * still selected. The second pass adds every item already flagged in the new data. Old items
     * with no match drop out of confirmedSelections.
     */
    fun setFilterGroups(groups: ArrayList<Any>) {
        // 处理筛选项和选择状态的同步
        val confirmedSelectionsCopy = LinkedHashMap(confirmedSelections)
        confirmedSelections.clear()

        // 首先同步已选择的项目
        confirmedSelectionsCopy.forEach { (key, selectedItems) ->
            groups.filterIsInstance<FilterGroupModel>().filter { key == it.group }.forEach { group ->
                val newItemsList = ArrayList(selectedItems)
                newItemsList.forEach { selectedItem ->
                    val correspondingItem =
                        group.data.firstOrNull { it.id == selectedItem.id && it.text == selectedItem.text }
                    // For example, an old selected item with id 7 and text "Red" marks the new
                    // id-7 "Red" item as selected and stores it in both maps.
                    if (correspondingItem != null && selectedItem.isSelected) {
                        correspondingItem.isSelected = selectedItem.isSelected
                        addSelection(selectedItem.key, correspondingItem)
                    }
                }
            }
        }

        // 处理各组数据的选择状态（只更新已选择的项目）
        val hiddenGroups = groups.filterIsInstance<FilterGroupModel>()
        hiddenGroups.forEach { group ->
            group.data.forEach { item ->
                // 只更新已选择的数据
                if (item.isSelected) {
                    val key = item.key
                    if (tempSelections[key] == null) {
                        tempSelections[key] = mutableListOf()
                    }
                    // 同时更新 confirmedSelections
                    addSelection(key, item)
                }
            }
        }

        // groupList always keeps the unsplit groups, even when the view receives split ones.
        groupList.clear()
        groupList.addAll(groups)

        val finalGroups = if (splitTabOutside) splitGroups(groups) else groups

        // 设置组数据
        filterView.setFilterGroups(finalGroups)
    }

    /**
     * 拆分 tabOutside 的分组，每个选项单独成组；含非 FilterGroupModel 数据时返回空列表
     */
    private fun splitGroups(groups: List<Any>): List<Any> {
        val definedFilterGroupS = mutableListOf<FilterGroupModel>()

        groups.forEach {
            if (it is FilterGroupModel) {
                if (it.isTabOutSide()) {
                    // Each split group reuses the original item object, so a selection made in the
                    // split view also changes the item stored in groupList.
                    it.data.forEach { data ->
                        definedFilterGroupS.add(
                            FilterGroupModel(
                                group = it.group,
                                title = it.title,
                                data = listOf(data),
                                tabName = data.text,
                                screenModelTabStyle = it.screenModelTabStyle,
                                tabOutSide = it.tabOutSide,
                                definitionId = it.definitionId,
                                unSelectedIconImage = it.unSelectedIconImage,
                                selectedIconImage = it.selectedIconImage
                            )
                        )
                    }
                } else {
                    definedFilterGroupS.add(it)
                }
            } else {
                return emptyList()
            }
        }
        // cacheKey is the title plus the group's position in the result; for example, "Size"
        // groups at positions 2 and 3 get "Size2" and "Size3".
        definedFilterGroupS.forEachIndexed { index, model ->
            model.cacheKey = model.title + index
        }

        return definedFilterGroupS
    }

    /**
     * Matches items by id and definitionId and copies each incoming isSelected onto the stored
     * item. A selected item is added to both maps and an unselected one is removed from both;
     * incoming items with no match are ignored.
     */
    fun syncSelectionState(groups: List<Any>) {
        groups.filterIsInstance<FilterGroupModel>().forEach { newGroup ->
            groupList.filterIsInstance<FilterGroupModel>().filter {
                // For group "cpv" the title must also match, so only the stored group with the
                // same title is updated.
                if (it.group == "cpv") it.title == newGroup.title && it.group == newGroup.group else it.group == newGroup.group
            }.forEach { group ->
                newGroup.data.forEach { item ->
                    val correspondingItem =
                        group.data.firstOrNull { it.id == item.id && it.definitionId == item.definitionId }
                    if (correspondingItem != null) {
                        correspondingItem.isSelected = item.isSelected
                        if (item.isSelected) {
                            addSelection(item.key, correspondingItem)
                        } else {
                            val key = item.key
                            // The list is written back only when an item was removed, so a missing
                            // key never gets an empty entry.
                            val confirmedItems = confirmedSelections[key] ?: mutableListOf()
                            if (confirmedItems.contains(correspondingItem)) {
                                confirmedItems.remove(correspondingItem)
                                confirmedSelections[key] = confirmedItems
                            }

                            val tempItems = tempSelections[key] ?: mutableListOf()
                            if (tempItems.contains(correspondingItem)) {
                                tempItems.remove(correspondingItem)
                                tempSelections[key] = tempItems
                            }
                        }

                    }
                }
            }
        }
        // The view is refreshed once, after every group has been processed.
        filterView.resetFilter()
    }

}

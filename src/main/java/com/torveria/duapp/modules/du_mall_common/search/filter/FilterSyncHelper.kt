/*
 * Keeps the selections of two filter panels, a menu side and a label side, in step, and turns them
 * into request and statistics parameters. The init block handles click, confirm, reset and show
 * events from each UniversalFilterHelper. It copies that helper's temp or confirmed selections
 * into per-side snapshot maps, pushes confirmed groups into the other helper, and merges both
 * sides into a temp or confirmed request map with the menu side first. Callers read the request
 * maps through buildRequestParams and buildSensorParams, and learn of changes through the callback
 * fields.
 */
package com.torveria.duapp.modules.du_mall_common.search.filter

import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel
import com.torveria.duapp.modules.du_mall_common.filter.model.ViewType
import statistics.StatisticsNameData

/**
 * 筛选同步管理类
 */
class FilterSyncHelper(
    val menuHelper: UniversalFilterHelper?,
    val labelHelper: UniversalFilterHelper?,
) {
    /**
     * Per-side snapshots keyed by group key: the temp maps follow in-progress picks, the confirmed
     * maps what was applied, and the request maps hold the merged menu-plus-label view built by
     * mergeSelections.
     */
    val confirmedMenu = LinkedHashMap<String, MutableList<FilterItemModel>>()
    val tempMenu = LinkedHashMap<String, MutableList<FilterItemModel>>()
    val confirmedLabel = LinkedHashMap<String, MutableList<FilterItemModel>>()
    val tempLabel = LinkedHashMap<String, MutableList<FilterItemModel>>()
    val extraSelections = LinkedHashMap<String, MutableList<FilterItemModel>>()
    val confirmedRequest = LinkedHashMap<String, MutableList<FilterItemModel>>()
    val tempRequest = LinkedHashMap<String, MutableList<FilterItemModel>>()
    /**
     * Selections that stand when the user has chosen nothing in their group; applyDefaults copies
     * them into the request maps after a screen refresh.
     */
    val defaultSelections = LinkedHashMap<String, MutableList<FilterItemModel>>()
    /**
     * These hold the same map objects as the fields above, so updateSnapshot can pick a side by
     * its "menu" or "label" string; any other string finds nothing and the update does nothing.
     */
    val confirmedByType = mutableMapOf(
        "menu" to confirmedMenu,
        "label" to confirmedLabel,
    )
    val tempByType = mutableMapOf(
        "menu" to tempMenu,
        "label" to tempLabel,
    )
    /**
     * A helper may be null, in which case updating its side just empties that snapshot.
     */
    val helpersByType = mutableMapOf(
        "menu" to menuHelper,
        "label" to labelHelper,
    )

    /**
     * The string argument passed to these callbacks names the side that fired, "menu" or "label".
     */
    var itemSelectCallback: ((FilterItemModel, String) -> Unit)? = null
    var confirmCallback: ((FilterGroupModel?, String) -> Unit)? = null
    var resetCallback: ((FilterGroupModel?, String) -> Unit)? = null
    var exposureCallback: ((Int, FilterGroupModel) -> Unit)? = null

    init {
        menuHelper?.onItemClick = { model, _ ->
            updateSnapshot(true, "menu")
            // only the other side's temp selections drop the deselected item
            removeUnselected(model, tempLabel)
            mergeSelections(tempMenu, tempLabel, tempRequest)
            itemSelectCallback?.invoke(model, "menu")
        }
        // The order matters: menu groups are pushed into the label helper before the label side is
        // re-snapshotted, so confirmedLabel already reflects the pushed state when both confirmed
        // sides are merged.
        menuHelper?.onConfirmClick = { model, _ ->
            updateSnapshot(null, "menu")
            val menuGroups = menuHelper?.groupList ?: emptyList()
            labelHelper?.syncSelectionState(menuGroups)
            updateSnapshot(null, "label")
            mergeSelections(confirmedMenu, confirmedLabel, confirmedRequest)
            confirmCallback?.invoke(model, "menu")
        }
        // A menu reset clears the label helper with a null group, then refreshes all four
        // snapshots and rebuilds both request maps so no stale picks remain.
        menuHelper?.onResetClick = { model: FilterGroupModel?, _ ->
            labelHelper?.resetSelections(null)
            updateSnapshot(null, "menu")
            updateSnapshot(null, "label")
            mergeSelections(confirmedMenu, confirmedLabel, confirmedRequest)
            mergeSelections(tempMenu, tempLabel, tempRequest)
            resetCallback?.invoke(model, "menu")
        }
        // Showing the panel re-reads both sides, so the snapshots match what the helpers hold at
        // that moment.
        menuHelper?.onViewShow = {
            updateSnapshot(null, "menu")
            updateSnapshot(null, "label")
        }

        labelHelper?.onItemClick = { model, _ ->
            updateSnapshot(true, "label")
            // only the other side's temp selections drop the deselected item
            removeUnselected(model, tempMenu)
            mergeSelections(tempMenu, tempLabel, tempRequest)
            itemSelectCallback?.invoke(model, "label")
        }
        labelHelper?.onConfirmClick = { model, _ ->
            updateSnapshot(null, "label")
            val labelGroups = labelHelper?.groupList ?: emptyList()
            menuHelper?.syncSelectionState(labelGroups)
            updateSnapshot(null, "menu")
            mergeSelections(confirmedMenu, confirmedLabel, confirmedRequest)
            confirmCallback?.invoke(model, "label")
        }
        // Unlike the menu reset, this passes the clicked group on to the menu helper's
        // resetSelections.
        labelHelper?.onResetClick = { model: FilterGroupModel?, _ ->
            menuHelper?.resetSelections(model)
            updateSnapshot(null, "label")
            updateSnapshot(null, "menu")
            mergeSelections(confirmedMenu, confirmedLabel, confirmedRequest)
            mergeSelections(tempMenu, tempLabel, tempRequest)
            resetCallback?.invoke(model, "label")
        }
        labelHelper?.onLabelExposure = { position, model ->
            exposureCallback?.invoke(position, model)
        }
        labelHelper?.onViewShow = {
            updateSnapshot(null, "menu")
            updateSnapshot(null, "label")
        }
    }

    /**
     * This reads the helpers' own selection maps rather than the snapshots, so it is current even
     * before updateSnapshot runs; a null helper counts as having nothing selected.
     */
    fun hasAnySelection(temp: Boolean): Boolean {
        val menuHasSelection = if (temp) {
            menuHelper?.let { UniversalFilterHelper.hasSelected(it.tempSelections) } ?: false
        } else {
            menuHelper?.let { UniversalFilterHelper.hasSelected(it.confirmedSelections) } ?: false
        }
        val labelHasSelection = if (temp) {
            labelHelper?.let { UniversalFilterHelper.hasSelected(it.tempSelections) } ?: false
        } else {
            labelHelper?.let { UniversalFilterHelper.hasSelected(it.confirmedSelections) } ?: false
        }
        return menuHasSelection || labelHasSelection
    }

    /**
     * A null temp refreshes the confirmed snapshot first and then the temp one. Each branch
     * empties the target before refilling it, so groups dropped in the helper also vanish here.
     */
    fun updateSnapshot(temp: Boolean?, type: String) {
        when {
            temp == true -> {
                tempByType[type]?.apply {
                    clear()
                    putAll(helpersByType[type]?.tempSelections ?: emptyMap())
                }
            }
            temp == false -> {
                confirmedByType[type]?.apply {
                    clear()
                    putAll(helpersByType[type]?.confirmedSelections ?: emptyMap())
                }
            }
            else -> {
                updateSnapshot(false, type)
                updateSnapshot(true, type)
            }
        }
    }

    /**
     * This acts only when the item is now deselected, replacing its group's list with a new one
     * that lacks any item of the same id. If the group was absent, an empty list is stored under
     * its key.
     */
    private fun removeUnselected(model: FilterItemModel, map: MutableMap<String, MutableList<FilterItemModel>>) {
        val list = map[model.key] ?: mutableListOf()
        if (!model.isSelected) {
            map[model.key] = list.filterNot { it.id == model.id }.toMutableList()
        }
    }

    /**
     * The target is rebuilt from scratch. Primary entries go in first, but for "price" only the
     * first item is kept, and an empty price list adds no key. Secondary items are then appended
     * where their id is not yet in the target list for that key. For example, primary
     * {brand:[a,b]} with secondary {brand:[b,c]} gives brand:[a,b,c]. Every caller passes the menu
     * side as primary.
     */
    private fun mergeSelections(
        primary: Map<String, List<FilterItemModel>>,
        secondary: Map<String, List<FilterItemModel>>,
        target: MutableMap<String, MutableList<FilterItemModel>>,
    ) {
        target.clear()
        for ((key, items) in primary) {
            if (key == "price") {
                val priceItem = items.firstOrNull()
                if (priceItem != null) {
                    target[key] = mutableListOf(priceItem)
                }
            } else {
                target.getOrPut(key) { mutableListOf() }.addAll(items)
            }
        }
        for ((key, items) in secondary) {
            val list = target.getOrPut(key) { mutableListOf() }
            val newItems = items.filterNot { item -> list.any { it.id == item.id } }
            list.addAll(newItems)
        }
    }

    /**
     * Price uses the temp or applied bounds of the first price item, and null or negative bounds
     * become -1 and are left out. When both bounds exist they are ordered, so low 500 with high
     * 100 gives lowestPrice "100" and highestPrice "500". Other groups join their item ids with
     * commas, e.g. "12,34", and groups with no items are skipped.
     */
    fun buildRequestParams(temp: Boolean): LinkedHashMap<String, String> {
        val result = LinkedHashMap<String, String>()
        val selections = if (temp) tempRequest else confirmedRequest
        for ((key, items) in selections) {
            if (key == "price") {
                val priceItem = items.firstOrNull() ?: continue
                val low = if (temp) priceItem.tempLowest else priceItem.lowest
                val high = if (temp) priceItem.tempHighest else priceItem.highest
                val lowValue = low?.takeIf { it >= 0 } ?: -1
                val highValue = high?.takeIf { it >= 0 } ?: -1
                if (lowValue >= 0 && highValue >= 0) {
                    result["lowestPrice"] = minOf(lowValue, highValue).toString()
                    result["highestPrice"] = maxOf(lowValue, highValue).toString()
                } else {
                    if (lowValue >= 0) {
                        result["lowestPrice"] = lowValue.toString()
                    }
                    if (highValue >= 0) {
                        result["highestPrice"] = highValue.toString()
                    }
                }
            } else {
                if (items.isNotEmpty()) {
                    result[key] = items.joinToString(",") { it.id }
                }
            }
        }
        return result
    }

    /**
     * Only confirmed data is used here: the menu or label snapshot, or the merged request map for
     * any other type. Items report their text, but price-input items off the label side report
     * "lowest-highest", e.g. "100-500".
     */
    fun buildSensorParams(type: String): List<StatisticsNameData> {
        val map = when (type) {
            "menu" -> confirmedMenu
            "label" -> confirmedLabel
            else -> confirmedRequest
        }
        val result = mutableListOf<StatisticsNameData>()
        map.forEach { (_, items) ->
            result += items.map {
                val groupTitle = it.groupTitle.orEmpty()
                val value = if (type == "label" || it.type != ViewType.TYPE_PRICE_INPUT) {
                    it.text
                } else {
                    "${it.lowest}-${it.highest}"
                }
                StatisticsNameData(groupTitle, value, it.id, it.definitionId)
            }
        }
        return result
    }

    companion object {
        /**
         * Each default group is copied into the temp and confirmed maps where they hold no
         * selection for that group, so a user's choice is never overwritten.
         */
        fun applyDefaults(
            temp: MutableMap<String, MutableList<FilterItemModel>>,
            confirmed: MutableMap<String, MutableList<FilterItemModel>>,
            defaults: Map<String, List<FilterItemModel>>,
        ) {
            for ((key, items) in defaults) {
                // Each map gets its own copy of the default list, so the temp and confirmed
                // entries never share one list.
                if (temp[key].isNullOrEmpty()) temp[key] = items.toMutableList()
                if (confirmed[key].isNullOrEmpty()) confirmed[key] = items.toMutableList()
            }
        }

        /**
         * In each FilterGroupModel, this marks items whose id and text both match a selected entry
         * stored under the group's key, and other elements of groups are ignored. It only ever
         * sets isSelected to true, so items missing from selections keep their current state.
         */
        fun syncSelections(
            selections: Map<String, List<FilterItemModel>>,
            groups: List<Any>,
        ) {
            groups.filterIsInstance<FilterGroupModel>().forEach { group ->
                selections[group.group]?.forEach { selectedItem ->
                    val target = group.data?.firstOrNull { item ->
                        item.id == selectedItem.id && item.text == selectedItem.text
                    }
                    if (target != null && selectedItem.isSelected) {
                        target.isSelected = selectedItem.isSelected
                    }
                }
            }
        }
    }
}

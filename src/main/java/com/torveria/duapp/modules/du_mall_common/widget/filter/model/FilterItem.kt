/*
 * Holds one filter group's options and view state. deepCopy also copies each option and the
 * default, so selection changes on a copy leave the source untouched.
 */
package com.torveria.duapp.modules.du_mall_common.widget.filter.model

data class FilterItem(
    val group: String,
    val title: String,
    val data: List<FilterData>,
    var default: FilterData? = null,
    var isExpand: Boolean = false,
    var isFirstLevelClicked: Boolean = false,
    var isShowAll: Boolean = true
) {
    fun deepCopy(): FilterItem {
        return copy(
            data = data.map { it.copy() },
            default = default?.copy()
        )
    }
}

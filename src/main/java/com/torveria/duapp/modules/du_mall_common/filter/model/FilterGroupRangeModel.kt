/*
 * Holds a range-input filter group, with hint texts for its lowest and highest inputs.
 */
package com.torveria.duapp.modules.du_mall_common.filter.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class FilterGroupRangeModel(
    val group: String,
    val title: String,
    val data: List<FilterItemModel>,
    val lowestHintText: String,
    val highestHintText: String,
    var definitionId: String = ""
)

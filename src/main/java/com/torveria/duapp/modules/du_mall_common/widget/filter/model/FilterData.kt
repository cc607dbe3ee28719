package com.torveria.duapp.modules.du_mall_common.widget.filter.model

/**
 * 实际选项
 */
data class FilterData(
    val type: DataType,
    val id: String,
    val text: String,
    var level: String = "",
    var minPrice: Long? = null,
    var maxPrice: Long? = null,
    var isSelected: Boolean = false
)

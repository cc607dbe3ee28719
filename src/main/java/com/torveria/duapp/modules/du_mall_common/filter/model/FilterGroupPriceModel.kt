/*
 * Holds a price-input filter group and exposes its key and title through IFilterGroupIdentity.
 */
package com.torveria.duapp.modules.du_mall_common.filter.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

/**
 * 输入价格属性
 *
 */
@IsNotNetModel
data class FilterGroupPriceModel(
    val group: String,
    val title: String,
    val data: List<FilterItemModel>,
    var highPrice: String = "",
    var lowPrice: String = "",
    var definitionId: String = ""
) : IFilterGroupIdentity {
    override fun findGroupKey(): String = this.group
    override fun findGroupTitle(): String = this.title

    /**
     * 是否选择了价格
     */
    fun isPriceSelect(): Boolean {
        // Only the first TYPE_PRICE_INPUT item counts. If it is missing or its bounds are null,
        // they read as 0, so lowest 0 and highest 500 still counts as selected.
        val model = data.firstOrNull { it.type == ViewType.TYPE_PRICE_INPUT }
        return (model?.lowest ?: 0) > 0 || (model?.highest ?: 0) > 0
    }
}

package com.torveria.duapp.libs.common_search.model

/**
 * Des:品牌联想模型
 */
data class SuggestBrandModel(
    // 建议item
    val itemModel: CommonSearchSuggestItemModel
)

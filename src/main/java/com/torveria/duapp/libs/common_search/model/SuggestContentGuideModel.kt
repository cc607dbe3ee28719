package com.torveria.duapp.libs.common_search.model

/**
 * Des:内容引导
 */
data class SuggestContentGuideModel(
    // 建议item
    val itemModel: CommonSearchSuggestItemModel
)

package com.torveria.duapp.libs.common_search.model

/**
 * Des:引导联想模型
 */
data class SuggestGuideModel(
    // 建议item
    val itemModel: CommonSearchSuggestItemModel
)

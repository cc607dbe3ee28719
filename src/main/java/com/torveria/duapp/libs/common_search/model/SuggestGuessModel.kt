package com.torveria.duapp.libs.common_search.model

/**
 * Des:候选联想词实体类
 */
data class SuggestGuessModel(
    // 建议item
    val itemModel: CommonSearchSuggestItemModel
)

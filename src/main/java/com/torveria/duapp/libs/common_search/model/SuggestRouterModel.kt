package com.torveria.duapp.libs.common_search.model

/**
 * Des:路由跳转联想模型
 */
data class SuggestRouterModel(
    // 建议item
    val itemModel: CommonSearchSuggestItemModel
)

package com.torveria.duapp.modules.du_mall_common.model

// 单个tab model
data class ProductEffectWikiTabModel(
    // tab名称
    val tabTitle: String,
    val list: List<ProductEffectWikiItemModel>
)

package com.torveria.duapp.modules.du_mall_common.model

// 百科属性项 model
data class ProductEffectWikiItemModel(
    val floatTitle: String,
    var value: String? = null,
    val propertyNameList: List<String>? = null,
    val tipsSource: Long? = null,
    var propertyExtKey: String? = null
)

package com.torveria.duapp.modules.du_mall_common.model.product

/**
 * 运费标签说明
 **/
data class SkuPostageLabelModel(
    val labelName: String? = null,
    val labelDesc: String? = null
)

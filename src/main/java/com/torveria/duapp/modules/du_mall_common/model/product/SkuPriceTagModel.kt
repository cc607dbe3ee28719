package com.torveria.duapp.modules.du_mall_common.model.product

/**
 * 商品价格标签
 **/
data class SkuPriceTagModel(
    val tagName: String? = null,//标签名
    val tagType: String? = null //标签类型
)

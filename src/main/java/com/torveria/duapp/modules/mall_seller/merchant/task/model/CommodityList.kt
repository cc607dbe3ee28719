package com.torveria.duapp.modules.mall_seller.merchant.task.model

/**
 * SPU列表
 */
data class CommodityList(
    // 图片
    val logoUrl : String? = null,
    // 商品标题
    val title : String? = null,
    // 货号
    val articleNumber : String? = null,
    // 商品id
    val spuId : Long? = null
)

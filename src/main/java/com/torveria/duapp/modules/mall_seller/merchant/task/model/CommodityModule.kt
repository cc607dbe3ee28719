package com.torveria.duapp.modules.mall_seller.merchant.task.model

/**
 * spu商品
 */
data class CommodityModule(
    //运营配置title
    val title : String? = null,
    //本地弹窗类型-商品
    val commodityList:List<CommodityList>? = null,
)

package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

/**
 * VO: sku与价格列表
 * 
 * @param skuPriceList 参考 [SkuPriceModel]
 */
data class WBSSkuPriceListModel(
    val spuId: Long = 0,//商品id
    val skuPriceList: List<SkuPriceModel>? = null,//sku与价格列表
)

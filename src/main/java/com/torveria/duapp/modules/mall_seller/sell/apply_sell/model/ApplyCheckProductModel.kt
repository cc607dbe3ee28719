package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

/**
 * @param existsSpu 精准匹配，是否存在商品
 * @param spuId 若能精准匹配商品，返回商品 id
 * @param spuImage 若能精准匹配商品，返回商品封面
 * @param spuTitle 若能精准匹配商品，返回商品名称
 * @param toastWhenNewSpuNotExits 若未能精准匹配商品, 弹出的提示
 */
data class ApplyCheckProductModel(
    val existsSpu: Boolean,
    val toastWhenNewSpuNotExits: String?,
    val spuId: Long,
    val spuTitle: String?,
    val spuImage: String?
)

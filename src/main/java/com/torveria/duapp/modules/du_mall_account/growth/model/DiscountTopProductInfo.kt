/*
 * Describes one recommended product. Ids and soldNum default to zero, while prices and text
 * default to null, so a missing price stays distinct from zero.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

data class DiscountTopProductInfo(
    val title: String? = null,
    val spuId: Long = 0,
    val skuId: Long = 0,
    val pid: Long = 0,
    val imageUrl: String? = null,
    val price: Long? = null,
    val discountPrice: Long? = null,
    val discountTag: String? = null,
    val soldNum: Int = 0,
    val acm: String? = null,
    val soldCountText: String? = null
)

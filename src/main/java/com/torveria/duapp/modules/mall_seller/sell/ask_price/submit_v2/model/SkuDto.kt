/*
 * Holds one SKU's ids, picture, price, property text and parent SPU data; every field is nullable
 * and defaults to null.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class SkuDto(
    val articleNumber: String? = null,
    val skuId: Long? = null,
    val sskuId: Long? = null,
    val skuPic: String? = null,
    val skuPrice: Long? = null,
    val skuProp: String? = null,
    val spuId: Long? = null,
    val spuTitle: String? = null
)

/*
 * Identifies an add-on SKU by skuId and spuId, both defaulting to 0, with an optional price.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

public data class BuyAdditionShowSkuModel(
    val skuId: Long = 0,
    val spuId: Long = 0,
    val price: Long? = null
)

/*
 * Mutable holder for one spu id string that can be set after construction.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

data class ProductSellingDto(
    var spuId: String = ""
)

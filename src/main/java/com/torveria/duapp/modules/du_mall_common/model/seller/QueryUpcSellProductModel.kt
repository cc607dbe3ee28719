/*
 * Holds a product's spuId and avgPrice7, and either one may be null.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

data class QueryUpcSellProductModel(
    val spuId: Long?,
    val avgPrice7: Long?,
)

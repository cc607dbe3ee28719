/*
 * Plain holder of three longs for SKU, favourite id and price, each defaulting to zero.
 */
package com.torveria.duapp.modules.du_mall_common.model

class AddedFavModel(
        val skuId: Long =0L,
        val favoriteId: Long =0L,
        val price: Long =0L
)

/*
 * Bundles an optional title, goods list and lastId, each defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

data class DiscountRelationGoods(
    val goodsList:List<DiscountRelationGoodsItem>? = null,
    val lastId:String? = null,
    val title:String? = null,
)

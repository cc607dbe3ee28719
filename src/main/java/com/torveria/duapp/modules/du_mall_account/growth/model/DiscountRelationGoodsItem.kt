/*
 * One related-goods entry, where Long prices and ids default to zero and text fields default to
 * null.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

data class DiscountRelationGoodsItem(
    val acm:String?=null,
    val discountPrice:Long=0,
    val goodsTitle:String?=null,
    val imageUrl:String?=null,
    val price:Long=0,
    val skuId:Long=0,
    val spuId:Long=0,
)

package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

/**
 * des: 匹配求购结果
 */
 data class MatchWantBuyResult(
    val buyerBiddingNo:String? = null,
    val status:Int? = null,

    val orderNo:String? = null,

    val titleDesc:String? = null,
    val detailDesc:String? = null,

    val skuId:Long? = 0,

    val deposit:Long? = null,
    val saleInvNo:String? = null,
    val userAddressId:Long? = null

)

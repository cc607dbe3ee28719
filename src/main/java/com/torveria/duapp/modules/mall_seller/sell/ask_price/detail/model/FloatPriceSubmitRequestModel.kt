/*
 * Plain holder of ids, price, bidding number and rise-price settings; unlike its neighbors it is
 * not Parcelable.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

data class FloatPriceSubmitRequestModel(
    val spuId: Long?,
    val skuId: Long?,
    val price: Long?,
    val buyerBiddingNo: String?,
    val risePriceSwitch: Boolean?,
    val risePricePrice: Long?,
    val risePriceType: Int?
)

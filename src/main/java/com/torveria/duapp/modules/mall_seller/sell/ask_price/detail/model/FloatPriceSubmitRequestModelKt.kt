/*
 * Builds a submit request from a nullable rise-gear object plus caller-supplied ids, price and
 * bidding number; the JvmName fixes the Java-facing class name.
 */
@file:JvmName("FloatPriceSubmitRequestModelKt")

package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

fun AutoPriceRiseGearDTO?.toFloatPriceSubmitRequestModel(
    spuId: Long?,
    skuId: Long?,
    buyerBiddingPrice: Long?,
    buyerBiddingNo: String?,
    isFromMasterSwitch: Boolean,
): FloatPriceSubmitRequestModel {
    // A non-null receiver copies its price and gear into the rise fields, with the switch true
    // only for master-switch calls.
    return if (this@toFloatPriceSubmitRequestModel != null) {
        FloatPriceSubmitRequestModel(
            spuId = spuId,
            skuId = skuId,
            price = buyerBiddingPrice,
            buyerBiddingNo = buyerBiddingNo,
            risePriceSwitch = if (isFromMasterSwitch) true else null, // 非总开关触发时不传该字段
            risePricePrice = this@toFloatPriceSubmitRequestModel.price,
            risePriceType = this@toFloatPriceSubmitRequestModel.gear
        )
    } else {
        // A null receiver forces the switch to false and clears both rise fields, ignoring
        // isFromMasterSwitch.
        FloatPriceSubmitRequestModel(
            spuId = spuId,
            skuId = skuId,
            price = buyerBiddingPrice,
            buyerBiddingNo = buyerBiddingNo,
            risePriceSwitch = false,
            risePricePrice = null,
            risePriceType = null
        )
    }
}

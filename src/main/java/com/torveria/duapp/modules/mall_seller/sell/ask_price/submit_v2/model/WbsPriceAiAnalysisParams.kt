/*
 * Bundles the sku and spu ids, scene codes, bid number, buyer AI analysis and page source into one
 * value.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code, so BuyerAiAnalysis must itself be Parcelable; any field may
 * be null.
 */
@Parcelize
data class WbsPriceAiAnalysisParams(
    val skuId: Long?,
    val spuId: Long?,
    val bizSceneSubmitCode: String?,
    val bizSceneResultCode: String?,
    val buyerBidNo: String?,
    val buyerAiAnalysis: BuyerAiAnalysis?,
    val pageSource: String?
) : Parcelable

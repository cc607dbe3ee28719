/*
 * Parcelable guide price with its display text, plus the price difference as a percentage and as
 * an amount.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BidPriceGuideModel(
    val guidePrice: Long,
    val guideText: GuideTextModel?, //指导价 文案
    val differencePercentage: Long, //差价百分比
    val differenceValue: Long,  //差价金额
) : Parcelable

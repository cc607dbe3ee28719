package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * describe ：退货保留在售信息
 *
 */
@Parcelize
data class ReturnKeepSellInfo(
    val isAgreeGuaranteeOption: Boolean, // 是否默认勾选协议
    val disabledFlag: Boolean,
    val content: String?,
    val jumpUrl: String?,
    val popHintTitle: String?,
    val popHintContent: String?,
    val pointsOfInterest: PointsOfInterestInfo?
) : Parcelable

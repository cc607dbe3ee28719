/*
 * Parcelable bundle grouping buttons, a countdown, refusal details and re-bidding info; every part
 * is nullable, so any may be missing.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderLogisticQualityFlawPriceReductionInfo(
    val buttonList: List<OrderLogisticButtonModel>?,
    val countdownInfo: LogisticCountDownInfo?,
    val refusePriceReductionInfo: RefusePriceReductionInfo?,
    val reBiddingInfo: ReBiddingModel?
) : Parcelable

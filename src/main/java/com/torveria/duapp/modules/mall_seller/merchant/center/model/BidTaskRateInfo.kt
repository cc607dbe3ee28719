/*
 * Parcelable progress node pairing a required rate with an optional description.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class BidTaskRateInfo(
    val rate:Long,
    val rateDesc:String?
):Parcelable

/*
 * Parcelable wrapper holding the optional progress node list of BidTaskModelInfo.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class BidTaskNodeList(
    val nodeList:List<BidTaskRateInfo>? = null
):Parcelable

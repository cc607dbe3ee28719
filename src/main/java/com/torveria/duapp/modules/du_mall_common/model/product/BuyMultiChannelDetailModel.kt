/*
 * Parcelable detail of one buy channel: price, bid and trade type codes, sale inventory number,
 * channel name and tag, all optional.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class BuyMultiChannelDetailModel(
    val price: Long? = null,
    val bidType: Int? = null,
    val saleInvNo: String? = null,
    val tradeType: Int? = null,
    val channelName: String? = null,
    val bizTag: String? = null,
    val agingTrackingInfo: @RawValue Any? = null,
    val extendInfoList: @RawValue Any? = null
) : Parcelable

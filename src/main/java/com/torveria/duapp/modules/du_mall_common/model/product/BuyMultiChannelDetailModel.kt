package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes the two Any? fields with Parcel.writeValue, so they must hold types Parcel can
 * write.
 */
@Parcelize
data class BuyMultiChannelDetailModel(
    val price: Long? = null,
    val bidType: Int? = null,
    val saleInvNo: String? = null,
    val tradeType: Int? = null,
    val channelName: String? = null,
    val bizTag: String? = null,
    val agingTrackingInfo: Any? = null,
    val extendInfoList: Any? = null
) : Parcelable

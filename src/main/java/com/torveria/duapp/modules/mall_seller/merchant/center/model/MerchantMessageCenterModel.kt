package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * No defaults: both arguments are required, though either may be null.
 */
@Parcelize
data class MerchantMessageCenterModel(
    val unReadCount: Int?,
    val jumpUrl: String?

) : Parcelable

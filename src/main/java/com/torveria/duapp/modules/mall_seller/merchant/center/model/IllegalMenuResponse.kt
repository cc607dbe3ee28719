package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 商家中心的违规模块
 */
@Parcelize
data class IllegalMenuResponse(
    val wrongInfoResponse: WrongInfoResponse? = null,
) : Parcelable

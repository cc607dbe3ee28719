package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 自动跟价开关：开关状态、标题与服务说明
 */
@Parcelize
data class AutoFollowPriceSwitchModel(
    var status: Boolean = false,
    val totalDesc: String? = null,
    val serviceExplain: String? = null,
) : Parcelable

package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 预售时间范围的数据实体
 */
@Parcelize
data class VirtualPreSellTimeForTransfer(
    val bubbleDesc: String? = null,
    val title: String? = null,
    val minTime: Long? = null,
    val maxTime: Long? = null
) : Parcelable

package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 虚拟模式下的预售方式信息
 */
@Parcelize
data class VirtualPreSellWayInfo(
    val preAging: Int? = null,
    val desc: String? = null,
    val virtualPreSellTime: Long? = null,
    val title: String? = null,
    val preSellTimeInfo: VirtualPreSellTimeForTransfer? = null,
    val detailList: List<PreSellDetailForTransfer>? = null,
) : Parcelable

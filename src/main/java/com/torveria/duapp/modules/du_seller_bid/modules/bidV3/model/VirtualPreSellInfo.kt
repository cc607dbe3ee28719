package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 虚拟模式的预售信息
 */
@Parcelize
data class VirtualPreSellInfo(
    val title: String? = null,
    val bubbleDesc: String? = null,
    val value: Long? = null,
    val desc: String? = null,
    val detailList: List<VirtualPreSellDetail>? = null
) : Parcelable

package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 渠道信息
 */
@Parcelize
data class SimpleChannelItemModel(
    val activePrice: Long?,
    val price: Long?,
    val tradeType: Int,
    val bidType: Int,
    val tradeDesc: String?,
    val channelName: String?,
    val arrivalTimeText: String? // 预计到手时间
) : Parcelable

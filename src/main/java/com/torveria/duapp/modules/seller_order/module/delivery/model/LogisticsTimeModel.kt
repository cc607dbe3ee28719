package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 上门取件时间model
 */
@Parcelize
data class LogisticsTimeModel(
    val pickUpTimeList: List<LogisticsPickUpTime>? = null,
    val topTips: LogisticsCompanyContent? = null
) : Parcelable

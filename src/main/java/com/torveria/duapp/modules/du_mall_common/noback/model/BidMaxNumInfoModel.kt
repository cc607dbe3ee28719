package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 竞价次数数据model
 */
@Parcelize
data class BidMaxNumInfoModel(
    val bidMaxNum: Int = 0,
    val title: String? = null,
) : Parcelable

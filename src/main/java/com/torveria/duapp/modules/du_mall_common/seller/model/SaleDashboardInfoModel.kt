package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 控货看板 实体
 */
@Parcelize
data class SaleDashboardInfoModel(
    val cardTitle: String? = null,
    val inventorySaleDashboardDetails: List<BoardDetailsModel>? = null
) : Parcelable

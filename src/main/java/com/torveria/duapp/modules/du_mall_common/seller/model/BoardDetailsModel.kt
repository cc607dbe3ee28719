package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 在售看板的一项：标题、数量与单位。
 */
@Parcelize
data class BoardDetailsModel(
    val title: String? = null,
    val total: String? = null,
    val totalUnit: String? = null
) : Parcelable

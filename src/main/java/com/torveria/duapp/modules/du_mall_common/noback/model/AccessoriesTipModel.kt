package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The accessories note shown as a pop-up before a bid is submitted (配件说明). */
@Parcelize
data class AccessoriesTipModel(
    val popupTitle: String? = null,
    val popupContent: String? = null
) : Parcelable

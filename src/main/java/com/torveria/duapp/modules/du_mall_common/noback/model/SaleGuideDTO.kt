package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The sale guide shown with the buyers' basic info of a bid: its title and text. */
@Parcelize
data class SaleGuideDTO(
    val title: String? = null,
    val content: String? = null
) : Parcelable

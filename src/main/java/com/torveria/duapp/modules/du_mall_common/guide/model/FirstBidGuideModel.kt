package com.torveria.duapp.modules.du_mall_common.guide.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** Whether the first-bid guide is to be shown (flag) and its steps. */
@Parcelize
data class FirstBidGuideModel(
    val flag: Boolean = false,
    val newAppGuideItems: List<BidGuideInfoModel>? = null
) : Parcelable

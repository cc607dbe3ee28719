package com.torveria.duapp.modules.du_mall_common.guide.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** One step of the seller's first-bid guide: which guide it is (type, e.g. 11 normal sale, 17 the SKU list) and its text. */
@Parcelize
data class BidGuideInfoModel(
    val type: Int? = null,
    val content: String? = null
) : Parcelable

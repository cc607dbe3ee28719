/*
 * Parcelable banner holding nullable content text and an optional DeliverGuideInfoModel.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TopBannerInfoModel(
        val content: String?,
        val deliverGuideInfo: DeliverGuideInfoModel?,
) : Parcelable

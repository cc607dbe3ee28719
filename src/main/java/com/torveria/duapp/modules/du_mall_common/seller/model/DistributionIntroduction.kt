package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The distribution (FX) service block of a seller page: title, benefit tips, and an explanation
 * whose tail is a link to tailLinkUrl (SellerFXServiceView).
 */
@Parcelize
data class DistributionIntroduction(
    val title: String? = null,
    val interestTips: List<String>? = null,
    val explainText: String? = null,
    val tail: String? = null,
    val tailLinkUrl: String? = null
) : Parcelable

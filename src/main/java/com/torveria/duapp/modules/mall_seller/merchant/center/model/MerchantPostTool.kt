package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The community card of the merchant center: its title, the posts (the first is shown) and the
 * page that a tap on the card opens.
 */
@Parcelize
data class MerchantPostTool(
    val title: String? = null,
    val url: String? = null,
    val postItemResponses: List<MerchantPostItem>? = null
) : Parcelable

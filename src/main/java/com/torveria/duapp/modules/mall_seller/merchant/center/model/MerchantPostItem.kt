package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One community post: cover, titles (the algorithm title wins when set), text, author and the post's page.
 */
@Parcelize
data class MerchantPostItem(
    val id: String? = null,
    val coverMediaUrl: String? = null,
    val contentTitle: String? = null,
    val contentAlgoTitle: String? = null,
    val content: String? = null,
    val icon: String? = null,
    val userName: String? = null,
    val url: String? = null
) : Parcelable

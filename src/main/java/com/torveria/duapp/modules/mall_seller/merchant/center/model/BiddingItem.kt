/*
 * Describes one bidding entry with a picture, a redirect link, info text and a title, all
 * nullable.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to null, so BiddingItem() builds an empty item.
 */
@Parcelize
data class BiddingItem(
    val picUrl : String? = null,
    val redirectUrl : String? = null,
    val info : String? = null,
    val title : String? = null
) : Parcelable

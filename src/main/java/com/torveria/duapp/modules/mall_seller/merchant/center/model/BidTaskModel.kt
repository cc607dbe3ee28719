/*
 * Groups title, subtitle, redirect text and link with an optional task, and every field defaults
 * to null, so BidTaskModel() is valid.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BidTaskModel(
    val title: String? = null,
    val subtitle: String? = null,
    val redirectText: String? = null,
    val redirectUrl: String? = null,
    val task: BidTaskModelInfo? = null
) : Parcelable

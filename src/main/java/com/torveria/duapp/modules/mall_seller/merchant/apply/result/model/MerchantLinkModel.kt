/*
 * Parcelable wrapper around a nullable list of link items, defaulting to null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MerchantLinkModel(
    val personalSettledLinks: List<MerchantLinkItemModel>? = null
) : Parcelable

/*
 * Parcelable share-link data: button text, URL, title and subtitle, each nullable and defaulting
 * to null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareLinkModel(
    val btnText: String? = null,
    val shareUrl: String? = null,
    val shareTitle: String? = null,
    val shareSubTitle: String? = null,
) : Parcelable

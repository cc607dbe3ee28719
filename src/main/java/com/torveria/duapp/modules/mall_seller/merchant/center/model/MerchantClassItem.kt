package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One course of the course card: its logo, title, description and page.
 */
@Parcelize
data class MerchantClassItem(
    val logo: String? = null,
    val courseTitle: String? = null,
    val description: String? = null,
    val url: String? = null
) : Parcelable

package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The service-rate discount of the merchant center: the rate label is prefix + postfix, dateTxt its
 * validity and h5Url the page that explains it.
 */
@Parcelize
data class DiscountInfo(
    val prefix: String? = null,
    val postfix: String? = null,
    val dateTxt: String? = null,
    val h5Url: String? = null
) : Parcelable

package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The course ("class") card of the merchant center: its title, the courses in a grid and the page
 * that a tap on the card opens.
 */
@Parcelize
data class MerchantClassTool(
    val title: String? = null,
    val url: String? = null,
    val classItemResponses: List<MerchantClassItem>? = null
) : Parcelable

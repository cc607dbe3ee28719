/*
 * Describes an easy-buy image with its link, width and height, nested in the branding detail
 * model.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class WBSServiceBrandingEasyBuyModel(
    val image: String? = null,
    val linkUrl: String? = null,
    val width: Int = 0,
    val height: Int = 0
) : Parcelable

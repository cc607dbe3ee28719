/*
 * Parcelable state for the price-description footer; isExpandPriceDesc is the only var, flipped in
 * place on each label tap.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserOrderPriceDescModel(
    val maxNum: Int = 0,
    val showLimitDesc: Boolean = false,
    val priceDescTitle: String? = null,
    val priceDescContent: String? = null,
    var isExpandPriceDesc: Boolean = false
) : Parcelable

/*
 * Holds one suggested price option with its tip and text; @Parcelize generates Parcelable, and
 * only isSelected can change after construction.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SkuSuggestPriceModel(
    val price: Long = 0,
    val tip: String? = null,
    val text: String? = null,
    var isSelected: Boolean = false
) : Parcelable
